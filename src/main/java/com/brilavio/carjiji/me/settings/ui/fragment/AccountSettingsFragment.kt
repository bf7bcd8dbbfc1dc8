/*
 * Account settings screen that sends taps on two rows to either the password change flow or the
 * account cancellation flow. The fragment registers itself for both rows in initData, and onClick
 * picks the destination by view id. Each route first checks needLogin() and returns without
 * navigating when it reports true.
 */
package com.brilavio.carjiji.me.settings.ui.fragment

import android.view.View
import androidx.navigation.fragment.findNavController
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseAppBarFragment
import com.brilavio.carjiji.databinding.FragmentSettingsAccountBinding

/**
 * Description: 账号设置界面
 */
class AccountSettingsFragment : BaseAppBarFragment<FragmentSettingsAccountBinding>(),
    View.OnClickListener {

    override fun immersionBar() {
        // Status and navigation bar colours are read from the current theme's surface and
        // background attributes; init() applies the settings.
        ImmersionBar.with(this, false).apply {
            titleBar(topAppBarBinding.topAppBar)
            statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            navigationBarColorInt(getMaterialColor(android.R.attr.colorBackground))
            autoDarkModeEnable(true)
        }.init()
    }

    override fun initData() {
        //修改密码，账号注销
        clickOn(binding.tlModifyPassword, binding.tlAccountCancellation)
    }

    override fun onClick(v: View) {
        // Clicks on any other view id fall through and do nothing.
        when (v.id) {
            /**账号注销*/
            R.id.tl_account_cancellation -> {
                // Returns before navigating when needLogin() is true, so no cancellation step is
                // pushed.
                if (needLogin()) return
                findNavController().navigate(AccountSettingsFragmentDirections.actionAccountSettingsFragmentToCancellationStep1Fragment())
            }

            /**修改密码*/
            R.id.tl_modify_password -> {
                if (needLogin()) return
                findNavController().navigate(AccountSettingsFragmentDirections.actionAccountSettingsFragmentToModifyPasswordFragment())
            }
        }
    }

}
