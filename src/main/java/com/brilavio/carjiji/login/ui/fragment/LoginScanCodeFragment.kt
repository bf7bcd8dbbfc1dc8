/*
 * Lets the user scan a QR code with the camera or pick an image from the gallery, takes the
 * invite_code query parameter from the decoded text and returns it to the previous navigation
 * destination. Both the live camera callback and the gallery decode end in scanQRCodeSuccess,
 * which writes the code into the previous back stack entry's SavedStateHandle under SCAN_RESULT
 * and navigates up. cameraScan and savedStateHandle are lateinit and set in initData, so that must
 * run before any scan, click or onDestroyView uses them. Permissions are requested in onStart, and
 * the camera starts only from that permission result.
 */
package com.brilavio.carjiji.login.ui.fragment

import android.Manifest
import android.net.Uri
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import com.google.zxing.Result
import com.gyf.immersionbar.ImmersionBar
import com.king.zxing.CameraScan
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.DefaultCameraScan
import com.king.zxing.analyze.MultiFormatAnalyzer
import com.king.zxing.util.CodeUtils
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.toast
import com.dorritix.extensions.viewLifecycleScope
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseAppBarFragment
import com.brilavio.carjiji.common.util.FileProvider7
import com.brilavio.carjiji.databinding.FragmentLoginScanCodeBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginScanCodeFragment : BaseAppBarFragment<FragmentLoginScanCodeBinding>(),
    CameraScan.OnScanResultCallback, View.OnClickListener {

    companion object {
        /**
         * Key read by the previous destination; initData resets it to null so a value from an
         * earlier visit is not mistaken for a new scan.
         */
        const val SCAN_RESULT = "scan_result"
    }

    private lateinit var cameraScan: CameraScan
    private lateinit var savedStateHandle: SavedStateHandle
    private val requestMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // The camera starts when the camera permission is granted; a denial of it leaves
            // the preview off.
            if (it[Manifest.permission.CAMERA] == true) {
                cameraScan.startCamera()
            }
        }
    private val getImageFromGallery =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let {
                // File lookup and QR decoding run on the IO dispatcher, then the result is handed
                // to the Main dispatcher because the toast and navigation touch the UI.
                viewLifecycleScope.launch(Dispatchers.IO) {
                    val filePath = FileProvider7.getFilePath(requireContext(), uri)
                    val result = CodeUtils.parseQRCode(filePath)
                    File(filePath).delete()
                    withContext(Dispatchers.Main) {
                        if (result == null) {
                            toast(R.string.bind_scan_error)
                        } else {
                            scanQRCodeSuccess(result)
                        }
                    }
                }
            }
        }

    override fun immersionBar() {
        ImmersionBar.with(this, false).statusBarView(binding.statusBarView).transparentBar()
            .init()
    }

    override fun initData() {
        // The `!!` throws if no entry sits below this fragment on the back stack, so it must be
        // reached from another destination.
        savedStateHandle =
            findNavController().previousBackStackEntry!!.savedStateHandle
        savedStateHandle.set<String>(SCAN_RESULT, null)
        /*
        * 配置扫描结果回调、震动、声音
        * */
        cameraScan = DefaultCameraScan(this, binding.previewView)
            .setOnScanResultCallback(this)
            .setVibrate(true)
            .setPlayBeep(true)
            .setNeedAutoZoom(true)
            .setNeedTouchZoom(true)
            .setAnalyzer(
                MultiFormatAnalyzer(DecodeConfig().setHints(DecodeFormatManager.QR_CODE_HINTS))
            )
        // Each icon and its text label share one action in onClick.
        clickOn(binding.ivFlashlight, binding.tvFlashlight, binding.ivOpenAlbum, binding.tvOpenAlbum)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_flashlight, R.id.tv_flashlight -> {
                toggleTorchState()
            }
            R.id.iv_open_album, R.id.tv_open_album -> {
                getImageFromGallery.launch("image/*")
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back to the fragment asks again and, once granted,
        // restarts the camera through the permission callback.
        requestMultiplePermissions.launch(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }

    override fun onDestroyView() {
        // Releases the camera that initData bound to this view's previewView before the view is
        // torn down.
        cameraScan.release()
        super.onDestroyView()
    }

    /**
     * 扫码结果监听
     *
     * @param result 扫码结果
     * @return 始终返回 true
     */
    override fun onScanResultCallback(result: Result): Boolean {
        scanQRCodeSuccess(result.text)
        return true
    }

    fun scanQRCodeSuccess(result: String) {
        val parse = Uri.parse(result)
        val inviteCode = if (parse.isHierarchical) parse.getQueryParameter("invite_code") else null
        if (inviteCode == null) {
            toast(R.string.bind_scan_error)
            return
        }
        savedStateHandle.set(SCAN_RESULT, inviteCode)
        findNavController().navigateUp()
    }

    private fun toggleTorchState() {
        // The new state is the opposite of the current one; the icon's selected state and the
        // label follow it.
        val isTorch = !cameraScan.isTorchEnabled
        cameraScan.enableTorch(isTorch)
        binding.ivFlashlight.isSelected = isTorch
        binding.tvFlashlight.text =
            if (isTorch) getString(R.string.bind_scan_flashlight_close) else getString(R.string.bind_scan_flashlight_open)
    }
}
