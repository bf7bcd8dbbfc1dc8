/*
 * Connects an XPopup image viewer to Coil for thumbnails, full pages and cached files.
 * loadSnapshot puts the small image into the snapshot view. loadImage creates a page view through
 * buildPhotoView, may copy the snapshot's drawable into it as a placeholder, then queues the
 * full-size load. getImageFile blocks until the image is loaded and looks up its disk cache file.
 * Page views keep the snapshot's matrix in step with their own and, unlike a default PhotoView,
 * fit the image with CENTER_INSIDE.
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

class CoilImageLoader2 : XPopupImageLoader {

    private val errorImageRes = R.drawable.image_placeholder

    override fun loadSnapshot(uri: Any, snapshot: PhotoView, srcView: ImageView?) {
        //加载小图
        println("test::loadSnapshot")
        // Undefined width and height make Coil keep the image's original size, and the snapshot
        // view itself is the target.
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
        // The new view is not zoomable until the request below either succeeds or fails.
        val origin = buildPhotoView(popupView, snapshot, position)
        val targetView: View = origin

        val context = targetView.context

        // When the user swipes away and back during a load, the snapshot's image is reused only if
        // the snapshot's tag matches this page's position.
        if (snapshot.drawable != null) {
            if (snapshot.tag as Int == position) {
                //加载图片过程中，用户左右滑动ViewPager，回到这个页面时，使用上次加载的图片作为占位图
                try {
                    // A new drawable from the constant state keeps the page and snapshot from
                    // sharing one instance; if this throws, the catch ignores it and no
                    // placeholder is shown.
                    val drawable = snapshot.drawable.constantState!!.newDrawable()
                    origin.setImageDrawable(drawable)
                } catch (e: Exception) {
                }
            }
        }

        val request = ImageRequest.Builder(context)
            .data(uri)
            .listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {}

                override fun onCancel(request: ImageRequest) {}

                // Both end states hide the progress bar and enable zoom, while onStart and
                // onCancel are empty.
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
        // enqueue returns at once, so the view is handed back before the image arrives.
        Coil.imageLoader(snapshot.context).enqueue(request)
        return targetView
    }

    override fun getImageFile(context: Context, uri: Any): File? {
        println("test::getImageFile")
        try {
            val request = ImageRequest.Builder(context)
                .data(uri)
                .build()
            // The load runs synchronously on the caller's thread; a failed load is not a
            // SuccessResult, so the cast throws, is caught, and the method returns null.
            return runBlocking {
                val previewDrawable = Coil.imageLoader(context).execute(request)
                // 通过 DiskCache 获取 CacheFile
                val diskCacheKey =
                    (previewDrawable as SuccessResult).diskCacheKey ?: return@runBlocking null
                // No disk cache or no cached entry for the key ends with null; use closes the
                // snapshot after reading the file path.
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
        // CENTER_INSIDE shows the whole image, shrinking it only when it is larger than the view
        // and never enlarging it.
        photoView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        // Zooming or panning this view copies its supplementary matrix into the snapshot view.
        photoView.setOnMatrixChangeListener { rect ->
            val matrix = Matrix()
            photoView.getSuppMatrix(matrix)
            //让snapshotView的矩阵和photoView一致，由于snapshotView是PhotoView，可以通过特殊方法让其矩阵和photoView一致
            snapshotView.setSuppMatrix(matrix)
        }
        photoView.setOnClickListener { v -> popupView.dismiss() }

        // Long presses go to the popup's listener only when one is set, and returning false leaves
        // the event unconsumed.
        if (popupView.longPressListener != null) {
            photoView.setOnLongClickListener { v ->
                popupView.longPressListener.onLongPressed(popupView, realPosition)
                false
            }
        }
        return photoView
    }
}
