/*
 * Runs the settings screen: it shows the logout row only while the user is logged in, sends taps
 * on its rows to other destinations, and asks for confirmation before clearing caches or logging
 * out. Login events from FlowBus reach the view model from onCreate. The view model's uiState and
 * logoutSuccess flows are observed in initData, and a successful logout returns to the root of the
 * back stack. Each registered view's tap goes through onClick, which picks a branch by view id;
 * the user info and account branches stop early when needLogin() returns true.
 */
package com.brilavio.carjiji.me.settings.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import coil.Coil
import com.just.agentweb.AgentWebConfig
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.dorritix.extensions.FlowBus
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.observe
import com.dorritix.extensions.toast
import com.dorritix.extensions.viewLifecycleScope
import com.brilavio.carjiji.MainGraphDirections
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.event.LoginEvent
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.common.util.navigate
import com.brilavio.carjiji.common.util.popBackRoot
import com.brilavio.carjiji.common.viewmodel.AppConfig
import com.brilavio.carjiji.databinding.FragmentSettingsBinding
import com.brilavio.carjiji.me.settings.viewmodel.SettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsFragment :
    BaseViewModelAppBarFragment<FragmentSettingsBinding, SettingsViewModel>(),
    View.OnClickListener {

    /**
     * viewModels() gives a view model scoped to this fragment, so it survives view recreation
     * while the fragment stays on the back stack.
     */
    override val viewModel: SettingsViewModel by viewModels()

    /**
     * Passing the top app bar to titleBar lets ImmersionBar offset it below the status bar; init()
     * comes last because it applies the settings chained before it.
     */
    override fun immersionBar() {
        ImmersionBar
            .with(this, false)
            .run {
                titleBar(topAppBarBinding.topAppBar)
                statusBarColorInt(getMaterialColor(R.attr.colorSurface))
                navigationBarColorInt(getMaterialColor(android.R.attr.colorBackground))
                autoDarkModeEnable(true)
                init()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is bound to the fragment's own lifecycle rather than the view's, so login changes
        // can still reach the view model while the view is destroyed.
        FlowBus.observe(this, Lifecycle.State.CREATED, LoginEvent::class.java) { event: LoginEvent ->
            viewModel.loginStatusChange(event.isLogin)
        }
    }

    override fun initData() {
        viewModel.uiState.observe(viewLifecycleOwner) {
            // The logout row is gone whenever isLogin is false.
            binding.llLogout.isGone = !it.isLogin
        }

        viewModel.logoutSuccess.observe(viewLifecycleOwner) {
            popBackRoot()
        }

        // Every view listed here has a matching id branch in onClick.
        clickOn(
            binding.tlUserInfo,
            binding.tlAccount,
            binding.tlUserAgreement,
            binding.tlPrivacyPolicy,
            binding.tlClearCache,
            binding.tvLogout
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tl_user_info -> {
                if (needLogin()) return

                // This destination is reached by a route string, while the account branch uses
                // generated directions.
                navigate("me/settings/user")
            }

            R.id.tl_account -> {
                if (needLogin()) return
                findNavController()
                    .navigate(SettingsFragmentDirections.actionSettingsFragmentToAccountSettingsFragment())
            }

            // The user agreement and the privacy policy both open the same global app-config graph
            // and differ only in the AppConfig argument.
            R.id.tl_user_agreement -> {
                findNavController()
                    .navigate(MainGraphDirections.actionGlobalAppConfigGraph(AppConfig.USER_AGREEMENT))
            }

            R.id.tl_privacy_policy -> {
                findNavController()
                    .navigate(MainGraphDirections.actionGlobalAppConfigGraph(AppConfig.PRIVACY_POLICY))
            }

            R.id.tl_clear_cache -> {
                clearCache()
            }

            R.id.tv_logout -> {
                logout()
            }
        }
    }

    private fun clearCache() {
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .asConfirm(
                getString(R.string.settings_clear_cache_title),
                getString(R.string.settings_clear_cache_message),
                getString(R.string.action_cancel),
                buildSpannedString {
                    // Only the confirm label is tinted, using the theme's mdRed colour.
                    color(getMaterialColor(R.attr.mdRed)) {
                        append(getString(R.string.settings_clear_cache_confirm))
                    }
                },
                {
                    // The view lifecycle scope cancels this work if the view is destroyed. Both
                    // clears run on the IO dispatcher, and the loading dismissal and toast run
                    // back on the launching dispatcher.
                    viewLifecycleScope.launch {
                        showLoading(R.string.settings_clear_cache_loading)
                        withContext(Dispatchers.IO) {
                            // diskCache is nullable; when the loader has no disk cache, this step
                            // is skipped.
                            Coil.imageLoader(requireContext()).diskCache?.clear()
                            AgentWebConfig.clearDiskCache(requireContext())
                        }
                        dismissLoading()
                        toast(R.string.settings_clear_cache_succeed)
                    }
                },
                null,
                false
            )
            .show()
    }

    private fun logout() {
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .asConfirm(
                null,
                getString(R.string.settings_logout_title),
                getString(R.string.action_cancel),
                getString(R.string.action_ok),
                {
                    // The outcome arrives through logoutSuccess, which initData observes.
                    viewModel.logout()
                },
                null,
                false
            )
            .show()
    }
}
