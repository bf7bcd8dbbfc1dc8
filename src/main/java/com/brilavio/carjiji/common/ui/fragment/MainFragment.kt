/*
 * Hosts the app's four main pages in a ViewPager2 with swiping turned off, and keeps the page and
 * the bottom navigation bar in step, both when the user taps the bar and when a
 * SwitchBottomNavEvent arrives on FlowBus. onCreate registers a double-press back handler and
 * re-syncs private data on each LoginEvent. It also requests version info once, three seconds
 * after the fragment is resumed. initData collects viewModel.apkInfo: a null value posts a sticky
 * LoadActivityPopupEvent at once, while a non-null value shows the update popup first and posts
 * the same event from that popup's callback.
 */
package com.brilavio.carjiji.common.ui.fragment

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lxj.xpopup.XPopup
import com.dorritix.extensions.FlowBus
import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.event.LoadActivityPopupEvent
import com.brilavio.carjiji.common.event.LoginEvent
import com.brilavio.carjiji.common.event.SwitchBottomNavEvent
import com.brilavio.carjiji.common.model.ApkInfo
import com.brilavio.carjiji.common.ui.dialog.AppUpdatePopup
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelFragment
import com.brilavio.carjiji.common.viewmodel.MainViewModel
import com.brilavio.carjiji.databinding.FragmentMainBinding
import com.brilavio.carjiji.exam.common.ui.fragment.ExamFragment
import com.brilavio.carjiji.homepage.ui.fragment.HomepageFragment
import com.brilavio.carjiji.me.common.ui.fragment.MeFragment
import com.brilavio.carjiji.video.ui.fragment.VideoFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainFragment : BaseViewModelFragment<FragmentMainBinding, MainViewModel>() {

    /**
     * Time of the last back press that showed the hint. Starting at 0 means the first press always
     * shows the hint.
     */
    private var exitAppTime = 0L

    override val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 双次返回退出
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Example: a press at 10000 ms stores 10000. A press at 11500 is 1500 ms later, which
            // is under 2000, so the app goes home. A press at 12500 instead shows the hint again
            // and resets the time.
            if (System.currentTimeMillis() - exitAppTime < 2000) {
                // Opens the launcher's home screen instead of finishing the activity, so the app
                // moves to the background.
                Intent(Intent.ACTION_MAIN).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    addCategory(Intent.CATEGORY_HOME)
                    startActivity(this)
                }
            } else {
                exitAppTime = System.currentTimeMillis()
                toast(R.string.exit_app_back_hint)
            }
        }
        // Runs on every LoginEvent while the fragment is at least CREATED.
        FlowBus.observe<LoginEvent>(this, Lifecycle.State.CREATED) {
            viewModel.syncPrivate()
        }
        lifecycleScope.launchWhenResumed {
            delay(3000)
            viewModel.getVersionInfo()
        }
    }

    override fun initData() {
        val apkInfo = viewModel.apkInfo
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collecting only while STARTED stops the popup from being shown while the view is
                // hidden.
                apkInfo.collect {
                    if (it == null) {
                        FlowBus.postSticky(LoadActivityPopupEvent::class.java, LoadActivityPopupEvent())
                    } else {
                        showAppUpdatePopup(it)
                    }
                }
            }
        }
        val fragmentAdapter = FragmentAdapter(this)
        binding.vpMain.adapter = fragmentAdapter
        // With swiping off, the page changes only through the nav bar or SwitchBottomNavEvent.
        binding.vpMain.isUserInputEnabled = false
        FlowBus.observe<SwitchBottomNavEvent>(viewLifecycleOwner, Lifecycle.State.CREATED) {
            binding.vpMain.setCurrentItem(it.position, false)
            // Positions outside 0 to 3 pass -1 here, after the pager has already been moved.
            binding.navMain.selectedItemId = when (it.position) {
                0 -> R.id.navigation_homepage
                1 -> R.id.navigation_exam
                2 -> R.id.navigation_video
                3 -> R.id.navigation_me
                else -> -1
            }
        }

        // A null tint list keeps the icons' own colors instead of a tint.
        binding.navMain.itemIconTintList = null
        // Returning true marks the tapped item as selected. Returning false leaves the current
        // selection unchanged.
        binding.navMain.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.navigation_homepage -> {
                    binding.vpMain.setCurrentItem(0, false)
                    true
                }
                R.id.navigation_exam -> {
                    binding.vpMain.setCurrentItem(1, false)
                    true
                }
                R.id.navigation_video -> {
                    binding.vpMain.setCurrentItem(2, false)
                    true
                }
                R.id.navigation_me -> {
                    binding.vpMain.setCurrentItem(3, false)
                    true
                }
                else -> false
            }
        }
    }

    /**
     * The popup cannot be closed by tapping outside it or pressing back. Its callback then posts
     * the same event as the null case.
     */
    private fun showAppUpdatePopup(apkInfo: ApkInfo) {
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(AppUpdatePopup(requireContext(), apkInfo) {
                FlowBus.postSticky(LoadActivityPopupEvent::class.java, LoadActivityPopupEvent())
            })
            .show()
    }

    /**
     * Uses the child fragment manager and the view lifecycle, so the pages live and die with this
     * fragment's view.
     */
    private class FragmentAdapter(fragment: Fragment) : FragmentStateAdapter(
        fragment.childFragmentManager,
        fragment.viewLifecycleOwner.lifecycle
    ) {
        /**
         * Must match the four branches of createFragment and the four menu ids above.
         */
        override fun getItemCount() = 4

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> HomepageFragment()
                1 -> ExamFragment()
                2 -> VideoFragment()
                3 -> MeFragment()
                else -> throw IllegalArgumentException("Fragment超出指定数量")
            }
        }
    }
}
