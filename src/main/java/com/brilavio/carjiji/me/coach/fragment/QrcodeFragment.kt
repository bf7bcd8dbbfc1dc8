/*
 * Shows the current user's invite code as text and as a QR code, and lets the user copy the code
 * to the clipboard. initData fills in the text, starts setQrcode and registers the fragment as the
 * copy button's listener. setQrcode loads the user's avatar with Coil and hands the resulting
 * drawable to generateQrcodeWithLogo, whether the load succeeds or fails. That method appends the
 * invite code to the configured app URL, encodes the URL off the main thread with the avatar as
 * the centre logo, and puts the bitmap on the image view.
 */
package com.brilavio.carjiji.me.coach.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import com.gyf.immersionbar.ImmersionBar
import com.king.zxing.util.CodeUtils
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getColorCompat
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.viewLifecycleScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.MyApp
import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.ui.fragment.base.BaseAppBarFragment
import com.brilavio.carjiji.databinding.FragmentQrcodeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QrcodeFragment : BaseAppBarFragment<FragmentQrcodeBinding>(), View.OnClickListener {

    override fun immersionBar() {
        // init() must come last, because it applies the settings made above; both bars take the
        // theme's surface colour.
        ImmersionBar.with(this, false).apply {
            titleBar(topAppBarBinding.topAppBar)
            statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            autoDarkModeEnable(true)
            init()
        }
    }

    override fun initData() {
        binding.apply {
            tvInviteCode.text =
                    getString(R.string.qrcode_invite_code, Sp.user?.inviteCode)
        }

        setQrcode()

        binding.apply {
            // The fragment itself is the listener, and onClick tells the buttons apart by view id.
            this@QrcodeFragment.clickOn(btnCopy)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_copy -> {
                // If the clipboard service comes back null, nothing is copied and no toast is
                // shown.
                ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
                    ?.let { clipboard ->
                        ClipData.newPlainText(null, Sp.user?.inviteCode).also { clip ->
                            clipboard.setPrimaryClip(clip)
                        }
                        toast(R.string.copy_to_clipboard_succeed)
                    }
            }
        }
    }

    private fun setQrcode() {
        val inviteCode: String? = Sp.user?.inviteCode
        // With no invite code there is nothing to encode, so no image is requested and the QR view
        // is left empty.
        if (inviteCode.isNullOrEmpty()) return

        val request = ImageRequest.Builder(requireContext())
            .lifecycle(viewLifecycleOwner)
            .data(Sp.user?.avatar)
            .placeholder(R.drawable.ic_avatar)
            .error(R.drawable.ic_avatar)
            .target(object : Target {
                override fun onSuccess(result: Drawable) {
                    generateQrcodeWithLogo(inviteCode, result)
                }

                override fun onError(error: Drawable?) {
                    generateQrcodeWithLogo(inviteCode, error)
                }

                // The placeholder is ignored, so no QR code is built from it.
                override fun onStart(placeholder: Drawable?) {
                }
            }).build()
        Coil.imageLoader(requireContext()).enqueue(request)
    }

    private fun generateQrcodeWithLogo(inviteCode: String, logo: Drawable?) {
        viewLifecycleScope.launch {
            // QR encoding and the drawable-to-bitmap conversion run on the IO dispatcher; the
            // result is used after withContext returns.
            val bitmap = withContext(Dispatchers.IO) {
                // If the config or appUrl is null, bitmap is null and the image view is cleared.
                MyApp.instance.config?.appUrl
                    ?.let(Uri::parse)
                    ?.buildUpon()
                    ?.appendQueryParameter("invite_code", inviteCode)
                    ?.build()
                    ?.toString()
                    ?.let {
                        // The size is the dp_240 dimension in pixels, 0.3f is the logo ratio
                        // argument, and the code is drawn in md_black.
                        CodeUtils.createQRCode(
                            it,
                            resources.getDimensionPixelSize(R.dimen.dp_240),
                            logo?.toBitmap(),
                            0.3f,
                            getColorCompat(R.color.md_black),
                        )
                    }
            }
            binding.ivQrcode.setImageBitmap(bitmap)
        }
    }
}
