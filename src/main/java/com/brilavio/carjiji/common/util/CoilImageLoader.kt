/*
 * Implements XPopup's image loader with Coil. loadSnapshot fills the snapshot PhotoView,
 * getImageFile resolves an image to a file in Coil's disk cache, and loadImage builds one page
 * view. For that page, buildPhotoView creates a PhotoView with zoom turned off. loadImage seeds it
 * with the snapshot's drawable when the snapshot belongs to the same position, then turns zoom
 * back on once Coil reports success or error. Zoom and pan on a page are mirrored onto the
 * snapshot through its support matrix, and every load asks Coil for the original image size.
 */
package com.brilavio.carjiji.common.util

import android.content.Context
import android.graphics.Matrix
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Dimension

import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.lxj.xpopup.photoview.PhotoView
import com.brilavio.carjiji.R

import java.io.File

import kotlinx.coroutines.runBlocking

class CoilImageLoader: XPopupImageLoader {
    private val errorImageRes = R.drawable.image_placeholder

    override fun loadSnapshot(uri: Any, snapshot: PhotoView, srcView: ImageView?) {
        System.out.println("test::loadSnapshot")
        val context = snapshot.context
        // Both dimensions Undefined make Coil decode at the image's original size instead of
        // scaling to the target view.
        val request =ImageRequest.Builder(context)
            .data(uri)
            .target(snapshot)
            .size(Dimension.Undefined, Dimension.Undefined)
            .build()

        Coil.imageLoader(snapshot.context).enqueue(request)
    }

    override fun loadImage(
        position: Int,
        uri: Any,
        popupView: ImageViewerPopupView,
        snapshot: PhotoView,
        progressBar: ProgressBar
    ): View {
        System.out.println("test::loadImage")
        // 显示进度条
        progressBar.visibility = View.VISIBLE

        val view = buildPhotoView(popupView, snapshot, position)
        val context = view.context
        // The snapshot's drawable is copied only when its tag matches this page position, so the
        // page can show it while the full load runs; newDrawable gives the page its own instance,
        // and a drawable without a constant state throws, so the copy is skipped.
        if (snapshot.drawable != null && snapshot.tag as Int == position) {
            try {
                view.setImageDrawable(snapshot.drawable.constantState!!.newDrawable())
            } catch (_: Exception) {
            }
        }
        val request = ImageRequest.Builder(context)
            .data(uri)
            .listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {}
                override fun onCancel(request: ImageRequest) {}

                // Error and success end the wait the same way, hiding the progress bar and
                // allowing zoom, so a failed page is not left with zoom disabled.
                override fun onError(request: ImageRequest, result: ErrorResult) {
                    progressBar.visibility = View.GONE
                    view.isZoomable = true
                }
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    progressBar.visibility = View.GONE
                    view.isZoomable = true
                }
            })
            .target(view)
            .size(Dimension.Undefined, Dimension.Undefined)
            .build()
        Coil.imageLoader(snapshot.context).enqueue(request)

        return view
    }

    override fun getImageFile(context: Context, uri: Any): File? {
        System.out.println("test::getImageFile")
        try {
            val request = ImageRequest.Builder(context).data(uri).build()
            // runBlocking holds the calling thread until Coil's request completes.
            return runBlocking {
                val imageLoader = Coil.imageLoader(context)
                // A failed load yields an ErrorResult, the cast throws, and the catch below turns
                // that into a null return.
                val result = imageLoader.execute(request) as SuccessResult
                val key = result.diskCacheKey
                // The file comes from Coil's disk cache entry for this result; a missing cache
                // key, a missing disk cache or a missing entry all give null.
                if (key != null) {
                    Coil.imageLoader(context).diskCache?.get(key)?.use {
                        it.data.toFile()
                    }
                } else null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun buildPhotoView(
        popupView: ImageViewerPopupView,
        snapshotView: PhotoView,
        realPosition: Int
    ): PhotoView {
        val photoView = PhotoView(popupView.context)

        // 关闭缩放，图片加载完成后再开启
        photoView.isZoomable = false

        photoView.scaleType = ImageView.ScaleType.FIT_CENTER
        // Each matrix change on the page copies its support matrix onto the snapshot, keeping the
        // snapshot aligned with the zoomed page.
        photoView.setOnMatrixChangeListener {
            val matrix = Matrix()
            photoView.getSuppMatrix(matrix)
            snapshotView.setSuppMatrix(matrix)
        }
        // A tap anywhere on the page closes the viewer.
        photoView.setOnClickListener { popupView.dismiss() }
        if (popupView.longPressListener != null) {
            photoView.setOnLongClickListener {
                popupView.longPressListener.onLongPressed(
                    popupView,
                    realPosition
                )
                // Returns false, so the long press is not reported as consumed.
                false
            }
        }
        return photoView
    }

}
