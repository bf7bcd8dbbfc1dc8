/*
 * Shows the About screen: the app version, a badge for a newer version, and rows that open the
 * license, release-note, download-code, user-agreement and privacy-policy screens. When the
 * fragment is created it calls the view model's loadData once it reaches RESUMED. initData then
 * collects two view-model flows while the view is at least STARTED. apkInfo drives a toast or an
 * update popup, and uiState shows or hides the badge. Row taps are routed through onClick by view
 * id.
 */
package com.brilavio.carjiji.me.about.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.toast
import com.brilavio.carjiji.MainGraphDirections
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.ApkInfo
import com.brilavio.carjiji.common.ui.dialog.AppUpdatePopup
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.common.util.AppUtils
import com.brilavio.carjiji.common.viewmodel.AppConfig
import com.brilavio.carjiji.databinding.FragmentAboutBinding
import com.brilavio.carjiji.me.about.viewmodel.AboutViewModel
import kotlinx.coroutines.launch

class AboutFragment : BaseViewModelAppBarFragment<FragmentAboutBinding, AboutViewModel>(),
    View.OnClickListener {
    /**
     * viewModels() scopes the view model to this fragment, so it outlives view recreation and
     * configuration changes.
     */
    override val viewModel: AboutViewModel by viewModels()

    override fun immersionBar() {
        // Status and navigation bars take the theme's colorSurface, and titleBar keeps the top app
        // bar clear of the status bar.
        ImmersionBar.with(this, false).titleBar(topAppBarBinding.topAppBar)
            .statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            .navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            .autoDarkModeEnable(true).init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This uses the fragment's lifecycleScope, not the view's, so loadData runs once per
        // fragment instance rather than on every view recreation.
        lifecycleScope.launchWhenResumed { viewModel.loadData() }
    }

    override fun initData() {
        // Collection pauses in onStop, restarts in onStart and is cancelled with the view.
        val apkInfoOwner = viewLifecycleOwner
        apkInfoOwner.lifecycleScope.launch {
            apkInfoOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.apkInfo.collect {
                    //有新版本直接自动弹出更新框
                    if (it == null) {
                        // A null emission means no newer version; a non-null ApkInfo opens the
                        // update popup instead.
                        toast(R.string.app_update_no_new_version)
                    } else {
                        showAppUpdatePopup(it)
                    }
                }
            }
        }

        val uiStateOwner = viewLifecycleOwner
        uiStateOwner.lifecycleScope.launch {
            uiStateOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    // GONE rather than INVISIBLE, so the hidden badge takes no space.
                    binding.tvNewVersion.visibility = if (it.hasNewVersion) View.VISIBLE else View.GONE
                }
            }
        }

        binding.tvAppVersion.text = "Version ${AppUtils.getAppVersionName(requireContext())}"
        // Registers this fragment as the listener for all six views handled in onClick.
        clickOn(
            this,
            binding.tvDownloadCode,
            binding.tlReleaseNote,
            binding.tlVersionUpdate,
            binding.tlLicense,
            binding.tvUserAgreement,
            binding.tvPrivacyPolicy,
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tl_license -> findNavController().navigate(AboutFragmentDirections.actionAboutFragmentToLicenseFragment())
            R.id.tl_release_note -> findNavController().navigate(AboutFragmentDirections.actionAboutFragmentToReleaseNoteFragment())
            R.id.tl_version_update -> {
                // Unlike the other rows, this one stays on screen and only asks the view model for
                // version info.
                viewModel.getVersionInfo(true)
            }
            R.id.tv_download_code -> findNavController().navigate(AboutFragmentDirections.actionAboutFragmentToDownloadCodeFragment())
            // Both legal links use the same global action and differ only in the AppConfig
            // argument.
            R.id.tv_user_agreement -> findNavController().navigate(
                MainGraphDirections.actionGlobalAppConfigGraph(
                    AppConfig.USER_AGREEMENT
                )
            )
            R.id.tv_privacy_policy -> findNavController().navigate(
                MainGraphDirections.actionGlobalAppConfigGraph(
                    AppConfig.PRIVACY_POLICY
                )
            )
        }
    }

    /**
     * 显示App更新Popup
     */
    private fun showAppUpdatePopup(apkInfo: ApkInfo) {
        // Outside touches and back presses are ignored, so only AppUpdatePopup itself can close
        // it. isDestroyOnDismiss drops it afterwards, so each call builds a fresh popup.
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(AppUpdatePopup(requireContext(), apkInfo))
            .show()
    }
}
