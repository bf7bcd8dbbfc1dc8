/*
 * Shows a QR code for the app's download URL, read from the app config, with the launcher icon
 * overlaid, plus a description that names the app. initData reads the URL and, if one is present,
 * launches a coroutine that renders the bitmap on the IO dispatcher. It then sets the bitmap into
 * the image view.
 */
package com.brilavio.carjiji.me.coach.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.core.graphics.drawable.toBitmap

import com.gyf.immersionbar.ImmersionBar
import com.king.zxing.util.CodeUtils
import com.dorritix.extensions.getDrawableCompat
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.viewLifecycleScope
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.MyApp
import com.brilavio.carjiji.common.ui.fragment.base.BaseAppBarFragment
import com.brilavio.carjiji.databinding.FragmentDownloadCodeBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadCodeFragment : BaseAppBarFragment<FragmentDownloadCodeBinding>() {

    /**
     * Gives the status and navigation bars the theme's surface color and lets the library choose
     * light or dark bar icons.
     */
    override fun immersionBar() {
        ImmersionBar.with(this, false).apply {
            titleBar(topAppBarBinding.topAppBar)
            statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            autoDarkModeEnable(true)
        }.init()
    }

    override fun initData() {
        setQrcode()
        binding.tvDesc.text = getString(R.string.download_code_desc, getString(R.string.app_name))
    }

    private fun setQrcode() {
        val url = MyApp.instance.config?.appUrl
        // A null or empty URL leaves the image view unset.
        if (url.isNullOrEmpty()) return
        generateQrcodeWithLogo(url, getDrawableCompat(R.mipmap.ic_launcher))
    }


    private fun generateQrcodeWithLogo(
        inviteCode: String,
        logo: Drawable?
    ) {
        viewLifecycleScope.launch {
            val bitmap: Bitmap = withContext(Dispatchers.IO) {
                // The code is 240dp square with a logo ratio of 0.3, and its modules are drawn in
                // the theme's primary color.
                CodeUtils.createQRCode(
                    inviteCode,
                    resources.getDimensionPixelSize(R.dimen.dp_240),
                    logo?.toBitmap(),
                    0.3f,
                    getMaterialColor(R.attr.colorPrimary)
                )
            }
            binding.ivQrcode.setImageBitmap(bitmap)
        }
    }
}
