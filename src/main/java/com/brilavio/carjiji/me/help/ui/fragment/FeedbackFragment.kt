/*
 * Collects a feedback entry, made of a category chip, free text, a phone number and up to three
 * images from the camera or gallery, and passes it to FeedbackViewModel. The image list lives in
 * the view model. The fragment only adds or removes URIs there and redraws from the images flow,
 * which also decides whether the "add" footer is shown. Adding an image follows a fixed order: the
 * footer's bottom list sets fromCamera, permissions are requested, and only when every permission
 * is granted is the camera or gallery launched.
 */
package com.brilavio.carjiji.me.help.ui.fragment

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import com.lxj.xpopup.XPopup
import com.dorritix.extensions.FlowBus
import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.event.LoginEvent
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelFragment
import com.brilavio.carjiji.common.util.CoilImageLoader
import com.brilavio.carjiji.common.util.FileProvider7
import com.brilavio.carjiji.databinding.FragmentFeedbackBinding
import com.brilavio.carjiji.databinding.ItemSelectImageBinding
import com.brilavio.carjiji.me.help.ui.adapter.SelectImageAdapter
import com.brilavio.carjiji.me.help.ui.adapter.SelectImageFooterAdapter
import com.brilavio.carjiji.me.help.viewmodel.FeedbackViewModel
import kotlinx.coroutines.launch
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class FeedbackFragment : BaseViewModelFragment<FragmentFeedbackBinding, FeedbackViewModel>() {

    override val viewModel: FeedbackViewModel by viewModels()

    private lateinit var imageAdapter: SelectImageAdapter
    private lateinit var imageFooterAdapter: SelectImageFooterAdapter
    /**
     * Shows the selected images followed by the footer. Removing the footer is what stops more
     * than three images being offered.
     */
    private lateinit var imageConcatAdapter: ConcatAdapter

    /**
     * Set before the camera launches and read back in the TakePicture callback, because that
     * result carries only a success flag and not the file location.
     */
    private var imageUriFromCamera: Uri? = null
    /**
     * Written by the bottom-list choice before permissions are requested. The permission callback
     * reads it to pick the camera (true) or the gallery (false).
     */
    private var fromCamera = false

    private val requestMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.all { it.value }) {
                if (fromCamera) {
                    val imageCacheDir = requireContext().externalCacheDir
                    // The name is the current local time to the second plus ".jpg". The file is
                    // placed in the app's external cache directory.
                    val fileName = DateTimeFormatter.ofPattern(
                        "yyyy-MM-dd HH:mm:ss",
                        Locale.getDefault()
                    ).format(LocalDateTime.now()) + ".jpg"
                    val imageFile = File(imageCacheDir, fileName)
                    imageUriFromCamera =
                        FileProvider7.getUriForFile(requireContext(), imageFile)
                    getImageFromCamera.launch(imageUriFromCamera)
                } else {
                    getImageFromGallery.launch("image/*")
                }
            }
        }

    /**
     * On success the URI stored in imageUriFromCamera is added. A cancelled or failed capture adds
     * nothing.
     */
    private val getImageFromCamera =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { result ->
            if (result) {
                imageUriFromCamera?.let {
                    viewModel.addImage(it)
                }
            }
        }

    /**
     * GetContent yields null when the user backs out, so only a picked URI reaches the view model.
     */
    private val getImageFromGallery =
        registerForActivityResult(ActivityResultContracts.GetContent()) { result ->
            result?.let {
                viewModel.addImage(it)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The login event may arrive while the view is not resumed, so touching binding is
        // deferred until resumed. The phone is filled only if the field is still empty, which
        // keeps anything the user typed.
        FlowBus.observe<LoginEvent>(this, state = Lifecycle.State.CREATED) {
            lifecycleScope.launchWhenResumed {
                if (binding.etPhone.text.isNullOrEmpty()) {
                    Sp.user?.let {
                        binding.etPhone.setText(it.mobile)
                    }
                }
            }
        }
    }

    override fun initData() {
        val images = viewModel.images
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts from the flow's
            // current value when it returns.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                images.collect {
                    imageAdapter.submitList(it)
                    binding.tvUploadCount.text = getString(R.string.help_feedback_upload_count, it.size)
                    // At most 3 images: hide the "add" footer once the limit is reached
                    if (it.size == 3) {
                        imageConcatAdapter.removeAdapter(imageFooterAdapter)
                    } else {
                        imageConcatAdapter.addAdapter(imageFooterAdapter)
                    }
                }
            }
        }
        val submitSucceed = viewModel.submitSucceed
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each success resets the form: the category goes back to the order chip, and the
                // content and phone fields are cleared.
                submitSucceed.collect {
                    binding.chipGroup.check(R.id.chip_order)
                    binding.etContent.setText("")
                    binding.etPhone.setText("")
                }
            }
        }

        Sp.user?.let {
            binding.etPhone.setText(it.mobile)
        }

        imageAdapter = SelectImageAdapter()
        imageFooterAdapter = SelectImageFooterAdapter()
        imageConcatAdapter = ConcatAdapter(imageAdapter, imageFooterAdapter)
        binding.rvImage.adapter = imageConcatAdapter
        // Opens a full-screen viewer over the current image list. The callback rebinds to the
        // RecyclerView child at index i, so the viewer can return to the matching thumbnail after
        // swiping.
        imageAdapter.setOnItemClickListener { _, view, position ->
            XPopup.Builder(requireContext())
                .isDestroyOnDismiss(true)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .asImageViewer(
                    ItemSelectImageBinding.bind(view).ivImage,
                    position,
                    viewModel.images.value,
                    { popupImageView, i ->
                        popupImageView.updateSrcView(
                            ItemSelectImageBinding.bind(binding.rvImage.getChildAt(i)).ivImage
                        )
                    },
                    CoilImageLoader()
                )
                .isShowSaveButton(false)
                .show()
        }
        // The URI is taken from the adapter's own items and removed through the view model. The
        // list then refreshes through the images flow.
        imageAdapter.addOnItemChildClickListener(R.id.iv_remove) { adapter, _, position ->
            val imageUri = adapter.items[position]
            viewModel.removeImage(imageUri)
        }
        imageFooterAdapter.setOnItemClickListener { _, _, _ ->
            if (imageAdapter.itemCount < 3) {
                XPopup.Builder(requireContext())
                    .isDestroyOnDismiss(true)
                    .asBottomList(
                        null,
                        arrayOf(
                            getString(R.string.select_image_camera),
                            getString(R.string.select_image_gallery),
                        )
                    ) { position, _ ->
                        when (position) {
                            // Position 0 of the bottom list is the camera and position 1 is the
                            // gallery.
                            0 -> fromCamera = true
                            1 -> fromCamera = false
                        }
                        // The same permissions are requested for either source; storage
                        // permissions only on versions that still grant them.
                        val permissions = mutableListOf(Manifest.permission.CAMERA)
                        // For example, API 30 requests CAMERA and READ_EXTERNAL_STORAGE, API 28
                        // adds WRITE_EXTERNAL_STORAGE, and API 33 or later requests only CAMERA.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                        }
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        }
                        requestMultiplePermissions.launch(permissions.toTypedArray())
                    }.show()
            } else {
               toast(getString(R.string.select_image_max_limit, 3))
            }
        }

        binding.btnSubmit.setOnClickListener {
            // Submission stops here whenever needLogin() returns true.
            if (needLogin()) return@setOnClickListener
            // Maps chips to category codes: order 1, interaction 2, function 3, other 4. With no
            // chip checked the click does nothing.
            val type = when (binding.chipGroup.checkedChipId) {
                R.id.chip_order -> 1
                R.id.chip_interaction -> 2
                R.id.chip_function -> 3
                R.id.chip_other -> 4
                else -> return@setOnClickListener
            }
            // Both values are trimmed, and each is null when its field has no text object.
            val content = binding.etContent.text?.trim()?.toString()
            val phone = binding.etPhone.text?.trim()?.toString()
            viewModel.feedback(type, content, phone)
        }
    }

}
