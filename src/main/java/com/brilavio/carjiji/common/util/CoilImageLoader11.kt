/*
 * Supplies the image loading for an XPopup image viewer through Coil. loadSnapshot fills the small
 * snapshot view. loadImage builds a fresh PhotoView for each page, may seed it with a copy of the
 * snapshot's image, and queues the full load into it. getImageFile loads the image synchronously
 * and returns its file from Coil's disk cache. buildPhotoView links each page view back to the
 * popup and mirrors its zoom matrix onto the snapshot.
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

class CoilImageLoader11 : XPopupImageLoader {

    private val errorImageRes = R.drawable.image_placeholder

    override fun loadSnapshot(uri: Any, snapshot: PhotoView, srcView: ImageView?) {
        //加载小图
        println("test::loadSnapshot")
        // With both dimensions undefined, Coil decodes at the original size instead of scaling to
        // the view, and the result goes straight into the snapshot view.
        val request = ImageRequest.Builder(snapshot.context)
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
        println("test::loadImage")
        progressBar.visibility = View.VISIBLE
        // The page view starts not zoomable, and zoom is turned on only in the success or error
        // callback below.
        val origin = buildPhotoView(popupView, snapshot, position)
        val targetView: View = origin

        val context = targetView.context

        // A page revisited while its load is still running gets the snapshot's current image, but
        // only when the snapshot's tag equals this position.
        if (snapshot.drawable != null) {
            if (snapshot.tag as Int == position) {
                //加载图片过程中，用户左右滑动ViewPager，回到这个页面时，使用上次加载的图片作为占位图
                try {
                    // newDrawable gives a separate instance so the two views do not share one
                    // drawable; a missing constant state throws, the exception is swallowed and
                    // the page stays blank until the load arrives.
                    val drawable = snapshot.drawable.constantState!!.newDrawable()
                    origin.setImageDrawable(drawable)
                } catch (e: Exception) {
                }
            }
        }

        val imageRequest = ImageRequest.Builder(context)
            .data(uri)
            .listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {}

                override fun onCancel(request: ImageRequest) {}

                // Failure and success both hide the progress bar and allow zooming, while start
                // and cancel change nothing.
                override fun onError(request: ImageRequest, result: ErrorResult) {
                    progressBar.visibility = View.GONE
                    origin.setZoomable(true)
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    progressBar.visibility = View.GONE
                    origin.setZoomable(true)
                }
            })
            .target(origin)
            .size(Dimension.Undefined, Dimension.Undefined)
            .build()
        // The request is queued, not awaited, so the returned view shows nothing or the seeded
        // copy until Coil fills it.
        Coil.imageLoader(snapshot.context).enqueue(imageRequest)
        return targetView
    }

    override fun getImageFile(context: Context, uri: Any): File? {
        println("test::getImageFile")
        try {
            val request = ImageRequest.Builder(context)
                .data(uri)
                .build()
            // runBlocking holds the calling thread until execute finishes; an ErrorResult fails
            // the cast below, the exception is caught and null is returned.
            return runBlocking {
                val previewDrawable = Coil.imageLoader(context).execute(request)
                // 通过 DiskCache 获取 CacheFile
                val diskCacheKey =
                    (previewDrawable as SuccessResult).diskCacheKey ?: return@runBlocking null
                // Null comes back when the loader has no disk cache or no entry for the key; the
                // snapshot is closed once its file path is read.
                val snapShot =
                    Coil.imageLoader(context).diskCache?.get(diskCacheKey) ?: return@runBlocking null
                snapShot.use { it.data.toFile() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 构建PhotoView
     */
    private fun buildPhotoView(
        popupView: ImageViewerPopupView,
        snapshotView: PhotoView,
        realPosition: Int
    ): PhotoView {
        val photoView = PhotoView(popupView.context)
        photoView.setZoomable(false)
        // Each zoom or pan copies this view's supplementary matrix onto the snapshot view, so both
        // show the same transform.
        photoView.setOnMatrixChangeListener { rect ->
            val matrix = Matrix()
            photoView.getSuppMatrix(matrix)
            //让snapshotView的矩阵和photoView一致，由于snapshotView是PhotoView，可以通过特殊方法让其矩阵和photoView一致
            snapshotView.setSuppMatrix(matrix)
        }
        photoView.setOnClickListener { v -> popupView.dismiss() }

        // The long-press handler is attached only when the popup has a listener, and it returns
        // false, so the long press is not consumed.
        if (popupView.longPressListener != null) {
            photoView.setOnLongClickListener { v ->
                popupView.longPressListener.onLongPressed(popupView, realPosition)
                false
            }
        }
        return photoView
    }
}
