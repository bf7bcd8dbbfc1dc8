/*
 * Collects feedback text, an optional phone number and picked images, then submits them. Images
 * are held as local paths; on submit each existing file is compressed and uploaded one at a time,
 * and the returned URLs go into the feedback request. Success clears the images and emits once on
 * submitSucceed.
 */
package com.brilavio.carjiji.me.help.viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.isPhone
import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.req.ReqFeedback
import com.brilavio.carjiji.common.util.FileProvider7
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel
import id.zelory.compressor.Compressor
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class FeedbackViewModel(app: Application) : BaseViewModel(app) {

    /**
     * Paths in the order added; removeImage drops only the first equal path, so a path added twice
     * needs two removals.
     */
    private val _images = MutableStateFlow<List<String>>(emptyList())
    val images = _images.asStateFlow()

    /**
     * This has no replay, so a success emitted while nothing collects is lost.
     */
    private val _submitSucceed = MutableSharedFlow<Unit>()
    val submitSucceed = _submitSucceed.asSharedFlow()


    fun addImage(imageUri: Uri) {
        _images.update { it + FileProvider7.getFilePath(app, imageUri) }
    }

    fun removeImage(imagePath: String) {
        _images.update { it - imagePath }
    }

    fun feedback(type: Int, content: String?, phone: String?) {
        if (content.isNullOrEmpty()) {
            toast(app, R.string.help_feedback_content_empty_error)
            return
        }
        // An empty phone passes this check and is sent as null.
        if (!phone.isNullOrEmpty() && !phone.isPhone()) {
            toast(app, R.string.login_phone_format_error)
            return
        }
        repository.request {
            // uploadImages runs as an argument, so every upload finishes before feedback is called
            // with the URLs.
            feedback(ReqFeedback(type, content, if (phone.isNullOrEmpty()) null else phone, uploadImages()))
        }.onStart {
            showLoading(R.string.http_submitting)
        }.onEach {
            toast(app, R.string.help_feedback_submit_succeed)
            _images.value = emptyList()
            _submitSucceed.emit(Unit)
        }.catch {
            toast(app, it.message)
        }.onCompletion {
            dismissLoading()
        }.launchIn(viewModelScope)
    }

    private suspend fun uploadImages(): List<String>? {
        val imagePaths = _images.value
        // Null rather than an empty list means no images; paths whose files are gone are skipped.
        if (imagePaths.isEmpty()) return null
        val urls = buildList {
            imagePaths.forEach {
                val file = File(it)
                if (file.exists()) {
                    val compressedFile = Compressor.compress(app, file)
                    val requestBody = compressedFile.asRequestBody(MultipartBody.FORM)
                    val part = MultipartBody.Part.createFormData("file", compressedFile.name, requestBody)
                    val result = repository.http {
                        uploadImage(part)
                    }
                    result?.fullUrl?.let { imageUrl -> add(imageUrl) }
                    // Both files are deleted even when no URL came back, but the path stays listed
                    // until a successful submit.
                    file.delete()
                    compressedFile.delete()
                }
            }
        }
        // Three paths with one upload giving no URL yield two URLs.
        return urls.ifEmpty { null }
    }
}
