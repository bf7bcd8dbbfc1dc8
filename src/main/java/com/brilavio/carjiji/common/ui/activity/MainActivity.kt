/*
 * MainActivity hosts the main navigation graph under a bottom bar of four top-level tabs and
 * reacts to app-wide FlowBus events. onCreate installs the back handling, the observers for
 * invalid tokens, tab switches and login changes, and a delayed version check. init binds the
 * bottom bar to the nav controller, shows the update popup or posts the activity-popup event from
 * apkInfo, and sends first-launch users to the login graph. tokenInvalid and exitAppTime are the
 * only state shared between callbacks.
 */
package com.brilavio.carjiji.common.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.lxj.xpopup.XPopup
import com.dorritix.extensions.FlowBus
import com.dorritix.extensions.toast
import com.brilavio.carjiji.MainGraphDirections
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.MyApp
import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.event.InvalidTokenEvent
import com.brilavio.carjiji.common.event.LoadActivityPopupEvent
import com.brilavio.carjiji.common.event.LoginEvent
import com.brilavio.carjiji.common.event.SwitchBottomNavEvent
import com.brilavio.carjiji.common.model.ApkInfo
import com.brilavio.carjiji.common.ui.activity.base.BaseActivity
import com.brilavio.carjiji.common.ui.dialog.AppUpdatePopup
import com.brilavio.carjiji.common.util.popBackRoot
import com.brilavio.carjiji.common.util.setupWithNavControllerNoAnimate
import com.brilavio.carjiji.common.viewmodel.MainViewModel
import com.brilavio.carjiji.databinding.ActivityMainBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : BaseActivity<ActivityMainBinding>() {

    companion object {
        const val NEED_LOGIN = "need_login"
    }

    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a tab destination, two back presses within 2000 ms send the app to the home screen
        // instead of finishing it. Example: a press at t=0 arms the timer and shows a toast, a
        // press at t=1500 goes home, and a press at t=2500 only re-arms. Any other destination
        // navigates up.
        onBackPressedDispatcher.addCallback(this) {
            val navController = findNavController(R.id.nav_host_fragment)
            when (navController.currentDestination?.id) {
                R.id.navigation_homepage,
                R.id.navigation_exam,
                R.id.navigation_video,
                R.id.navigation_me -> {
                    // exitAppTime starts at 0, so the first press always falls in the toast
                    // branch.
                    if (System.currentTimeMillis() - exitAppTime < 2000) {
                        //  回到桌面，先将App退入后台
                        val home = Intent(Intent.ACTION_MAIN).apply {
                            // Starting the launcher this way only backgrounds the task, so the
                            // activity and its back stack stay alive.
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            addCategory(Intent.CATEGORY_HOME)
                        }
                        startActivity(home)
                    } else {
                        exitAppTime = System.currentTimeMillis()
                        toast(R.string.exit_app_back_hint)
                    }
                }
                else -> {
                    navController.navigateUp()
                }
            }
        }

        // 非法 token 通知
        FlowBus.observe<InvalidTokenEvent>(this@MainActivity, Lifecycle.State.CREATED) {
            invalidToken()
        }
        // 切换主 Tab
        FlowBus.observe<SwitchBottomNavEvent>(this@MainActivity, Lifecycle.State.CREATED) {
            // Positions 0 to 3 follow the bar order. Any other position maps to -1.
            val navId = when (it.position) {
                0 -> R.id.navigation_homepage
                1 -> R.id.navigation_exam
                2 -> R.id.navigation_video
                3 -> R.id.navigation_me
                else -> -1
            }
            binding.navMain.selectedItemId = navId
        }

        // 登录状态变化，同步私有数据
        FlowBus.observe<LoginEvent>(this@MainActivity, Lifecycle.State.CREATED, ) {
            // Both login and logout reach here, including the LoginEvent(false) posted by
            // invalidToken.
            viewModel.syncPrivate()
        }

        // The block runs once per activity instance. It is suspended while the activity is not
        // resumed, and it waits 3000 ms before asking for version info.
        lifecycleScope.launchWhenResumed {
            delay(3000)
            viewModel.getVersionInfo()
        }
    }

    /**
     * Set while the invalid-token dialog is open, so a burst of failing requests shows only one
     * dialog.
     */
    private var tokenInvalid = false
    private var exitAppTime = 0L


    override fun init() {
        // 有新版本时弹出更新提示，否则加载活动弹窗
        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and restarts on each return to
            // STARTED. A null apkInfo means no update, so the activity-popup event is posted
            // sticky and later subscribers still receive it.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.apkInfo.collect { info ->
                    if (info == null) {
                        FlowBus.postSticky(LoadActivityPopupEvent::class.java, LoadActivityPopupEvent())
                    } else {
                        showAppUpdatePopup(info)
                    }
                }
            }
        }

        //绑定底部NAV
        val navHostFragment = binding.navHostFragment.getFragment<Fragment>()
        val navController = navHostFragment.findNavController().apply {
            // The launch intent's extras become the arguments of the graph's start destination.
            setGraph(R.navigation.main_graph, this@MainActivity.intent.extras)
        }
        binding.navMain.apply {// 主Tab切换不执行动画
            setupWithNavControllerNoAnimate(navController)
            // The bar is shown only on the four tab destinations, and the last tab shown is
            // recorded in MyApp.
            navController.addOnDestinationChangedListener { _, destination, _ ->
                if (destination.id == R.id.navigation_homepage ||
                    destination.id == R.id.navigation_exam ||
                    destination.id == R.id.navigation_video ||
                    destination.id == R.id.navigation_me
                ) {
                    binding.navMain.visibility = View.VISIBLE
                    MyApp.instance.currentStartDestinationId = destination.id
                } else {
                    binding.navMain.visibility = View.GONE
                }
            }
        }
        // A null tint list keeps the tab icons in their own drawable colors.
        binding.navMain.itemIconTintList = null

        //只有第一次需要登录
        if (Sp.firstLaunch) {
            // The flag is cleared before navigating, so backing out of login never brings it back
            // on later launches.
            Sp.firstLaunch = false
            binding.navHostFragment.getFragment<Fragment>().findNavController().run {
                navigate(
                    MainGraphDirections.actionGlobalLoginGraph(
                        true
                    )
                )
            }
        }
    }

    private fun invalidToken() {
        // Acting only when a token exists and no dialog is open means repeated invalid-token
        // events become no-ops once the session is cleared.
        if (!tokenInvalid && Sp.token != null) {
            // 清除 SP 缓存
            Sp.token = null
            Sp.userId = 0
            Sp.user = null
            FlowBus.post(LoginEvent::class.java, LoginEvent(false))

            tokenInvalid = true
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asConfirm(
                    getString(R.string.account_invalid_token_title),
                    getString(R.string.account_invalid_token_msg),
                    getString(R.string.action_cancel),
                    getString(R.string.account_invalid_token_button),
                    {
                        // Both buttons reset the flag so a later invalid token can show the dialog
                        // again.
                        tokenInvalid = false
                        // 确定重新登录
                        popBackRoot()
                        // The back stack is popped to the root first, so login opens above the tab
                        // root rather than the failed screen.
                        findNavController(R.id.nav_host_fragment).navigate(MainGraphDirections.actionGlobalLoginGraph())
                    },
                    {
                        tokenInvalid = false
                        // 关闭弹框
                        popBackRoot()
                    },
                    false,
                ).show()
        }
    }

    /**
     * The popup can't be dismissed by touching outside or pressing back. The lambda handed to
     * AppUpdatePopup posts the same sticky activity-popup event as the no-update path.
     */
    private fun showAppUpdatePopup(apkInfo: ApkInfo) {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(AppUpdatePopup(this, apkInfo) {
                FlowBus.postSticky(LoadActivityPopupEvent::class.java, LoadActivityPopupEvent())
            }).show()
    }
}
