/*
 * Shows the image from the shared app config's idPhoto under a top app bar, with the system bars
 * styled to the surface colour.
 */
package com.brilavio.carjiji.me.about.ui.fragment

import coil.load
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.getMaterialColor
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.MyApp
import com.brilavio.carjiji.common.ui.fragment.base.BaseAppBarFragment
import com.brilavio.carjiji.databinding.FragmentLicenseBinding

class LicenseFragment : BaseAppBarFragment<FragmentLicenseBinding>() {

    /**
     * titleBar keeps the app bar clear of the status bar, and autoDarkModeEnable adjusts the icon
     * colour for the chosen bar colour. init goes last so that the settings are applied.
     */
    override fun immersionBar() = with(ImmersionBar.with(this, false)) {
        titleBar(topAppBarBinding.topAppBar)
        statusBarColorInt(getMaterialColor(R.attr.colorSurface))
        navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
        autoDarkModeEnable(true)
        init()
    }

    override fun initData() {
        // If the config has not been loaded yet, load receives null.
        binding.ivLicense.load(
            MyApp.instance.config?.idPhoto
        )
    }
}
