/*
 * Scans QR codes from a live camera preview or from a gallery image, reads an invite_code query
 * parameter from the decoded text, and asks BindViewModel for the matching coach. Both sources
 * meet in scanQRCodeSuccess, which pauses frame analysis. Analysis resumes through restartScan
 * after a bad code, after the no-coach dialog is confirmed, or after navigating to the coach
 * detail route. initData builds cameraScan and collects the coach flow. The permission callback
 * launched from onStart starts the camera, and onDestroyView releases it.
 */
package com.brilavio.carjiji.me.coach.fragment

import android.Manifest
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.zxing.Result
import com.gyf.immersionbar.ImmersionBar
import com.king.zxing.CameraScan
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.DefaultCameraScan
import com.king.zxing.analyze.MultiFormatAnalyzer
import com.king.zxing.util.CodeUtils
import com.lxj.xpopup.XPopup
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.toast
import com.dorritix.extensions.viewLifecycleScope
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.Routes
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.common.util.FileProvider7
import com.brilavio.carjiji.common.util.navigate
import com.brilavio.carjiji.databinding.FragmentBindScanBinding
import com.brilavio.carjiji.me.coach.viewmodel.BindViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.view.View

class BindScanFragment : BaseViewModelAppBarFragment<FragmentBindScanBinding, BindViewModel>(),
    CameraScan.OnScanResultCallback, View.OnClickListener {

    override val viewModel: BindViewModel by viewModels()

    private lateinit var cameraScan: CameraScan

    /**
     * Calls startCamera on the lateinit cameraScan, so this callback depends on initData having
     * assigned it already. Nothing happens if CAMERA is denied or missing from the result map.
     */
    private val requestMultiplePermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions[Manifest.permission.CAMERA] == true) {
            cameraScan.startCamera()
        }
    }

    private val getImageFromGallery =
        registerForActivityResult(ActivityResultContracts.GetContent()) { imageUri: Uri? ->
            if (imageUri != null) {
                // Resolving the path and decoding the image run on the IO dispatcher. The toast
                // and the scan handling switch back to Main.
                viewLifecycleScope.launch(Dispatchers.IO) {
                    val filePath = FileProvider7.getFilePath(requireContext(), imageUri)
                    val data = CodeUtils.parseQRCode(filePath)
                    File(filePath).delete()

                    withContext(Dispatchers.Main) {
                        // A null decode shows the same error toast as an unusable camera result.
                        // Camera analysis is not paused on this path.
                        if (data == null) {
                            toast(R.string.bind_scan_error)
                        } else {
                            scanQRCodeSuccess(data)
                        }
                    }
                }
            }
        }

    override fun immersionBar() {
        ImmersionBar.with(this, false).apply {
            statusBarView(binding.statusBarView)
            transparentBar()
        }.init()
    }

    override fun initData() {
        val owner = viewLifecycleOwner
        // Collect coach lookups only while the view is at least STARTED
        owner.lifecycleScope.launch {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.coach.collect { coach ->
                    if (coach == null) {
                        XPopup.Builder(requireContext())
                            .isDestroyOnDismiss(true)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asConfirm(
                                null,
                                getString(R.string.bind_scan_search_no_data),
                                null,
                                getString(R.string.action_confirm),
                                {
                                    restartScan()
                                },
                                null,
                                true
                            )
                            .show()
                    } else {
                        // Scanning is re-armed after navigating, so it is active again once this
                        // screen is shown.
                        navigate(Routes.coachDetail(coach.id))
                        restartScan()
                    }
                }
            }
        }

        cameraScan = DefaultCameraScan(this, binding.previewView)
        // The analyzer is limited to the QR hint set, so other barcode formats are not decoded
        // from the preview.
        cameraScan.setOnScanResultCallback(this)
            .setVibrate(true)
            .setPlayBeep(true)
            .setNeedAutoZoom(true)
            .setNeedTouchZoom(true)
            .setAnalyzer(
                MultiFormatAnalyzer(DecodeConfig().setHints(DecodeFormatManager.QR_CODE_HINTS))
            )

        binding.apply {
            this@BindScanFragment.clickOn(ivFlashlight, tvFlashlight, ivOpenAlbum, tvOpenAlbum)
        }
    }

    /**
     * The icon and the label of each control trigger the same action. The gallery picker accepts
     * any image MIME type.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_flashlight, R.id.tv_flashlight -> toggleTorchState()
            R.id.iv_open_album, R.id.tv_open_album -> getImageFromGallery.launch("image/*")
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart. The camera starts once the camera permission is granted; the
        // storage permissions do not affect the preview.
        requestMultiplePermissions.launch(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }

    override fun onDestroyView() {
        cameraScan.release()
        super.onDestroyView()
    }

    /**
     * Camera results take the same path as gallery results, passing only the decoded text.
     */
    override fun onScanResultCallback(result: Result): Boolean {
        scanQRCodeSuccess(result.text)

        return true
    }

    private fun scanQRCodeSuccess(result: String) {
        // Analysis stays paused after every result, from the camera or the gallery; only
        // restartScan turns it back on.
        cameraScan.setAnalyzeImage(false)

        val uri = result.toUri()
        val inviteCode = (if (uri.isHierarchical) uri.getQueryParameter("invite_code") else null) ?: run {
            toast(R.string.bind_scan_error)
            restartScan()
            return
        }
        viewModel.getCoachInfo(inviteCode)
    }

    private fun restartScan() {
        viewLifecycleScope.launch {
            // Analysis turns back on 500 ms after the call, not immediately.
            delay(500)
            cameraScan.setAnalyzeImage(true)
        }
    }

    private fun toggleTorchState() {
        // The new torch state is the inverse of the current one. The icon's selected state and the
        // label follow it, so the label offers "close" while the torch is on.
        val isTorchOn = !cameraScan.isTorchEnabled

        cameraScan.enableTorch(isTorchOn)
        binding.ivFlashlight.isSelected = isTorchOn
        binding.tvFlashlight.setText(
            if (isTorchOn) R.string.bind_scan_flashlight_close else R.string.bind_scan_flashlight_open
        )
    }
}
