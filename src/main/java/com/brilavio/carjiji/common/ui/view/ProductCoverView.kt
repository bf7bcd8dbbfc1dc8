/*
 * Lays out one to four image URLs as a grid of ImageView children and loads each cell through
 * Coil. setImages picks the grid shape from the list size and trims the list to fit. It then adds
 * or removes children so their count matches, reusing views cached by position. onMeasure derives
 * one cell size from the measured size, padding and spacing, and onLayout places each child at its
 * row and column and enqueues its load. Both passes do nothing until setImages has stored a
 * non-empty list.
 */
package com.brilavio.carjiji.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView

import coil.Coil
import coil.request.ImageRequest

import com.brilavio.carjiji.R

class ProductCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Every ImageView created so far, indexed by cell position; views removed from the layout stay
     * here and are re-added when the grid grows, still holding their tag and drawable.
     */
    private val imageViews = mutableListOf<ImageView>()

    /**
     * Trimmed list last given to setImages; its size drives measuring and layout, and null is
     * treated by setImages as first use, so it adds every needed view.
     */
    private var images: List<String?>? = null

    private var rowCount = 0
    private var columnCount = 0
    private var gridWidth = 0
    private var gridHeight = 0
    /**
     * Gap in pixels between cells, used both between columns and between rows; starts at the
     * divider thickness dimension.
     */
    private var gridSpacing = resources.getDimensionPixelSize(R.dimen.divider_thickness)

    fun setGridSpacing(spacing: Int) {
        gridSpacing = spacing
    }

    fun setImages(value: List<String?>?) {
        if (value.isNullOrEmpty()) {
            images = value
            this.removeAllViews()
            requestLayout()
            return
        }
        var imageUrls = value
        val newCount: Int
        // Maps list size to grid shape: one image fills the view, two or three keep the first two
        // stacked in one column, four or more keep the first four in a 2x2 grid; for example five
        // URLs become four cells.
        when (value.size) {
            0 -> {
                rowCount = 0
                columnCount = 0
                newCount = 0
            }
            1 -> {
                rowCount = 1
                columnCount = 1
                newCount = 1
            }
            2, 3 -> {
                imageUrls = imageUrls.take(2)
                rowCount = 2
                columnCount = 1
                newCount = 2
            }
            else -> {
                imageUrls = imageUrls.take(4)
                rowCount = 2
                columnCount = 2
                newCount = 4
            }
        }
        // Children are synced to the previous list size, not childCount; going from 4 to 2 removes
        // the last two children, and going from 2 to 4 adds views for positions 2 and 3.
        val curCount = images?.size
        //初次直接添加所需数量
        if (curCount == null) {
            repeat(newCount) {
                val iv = getImageView(it)
                this.addView(iv, generateDefaultLayoutParams())

            }
        } else {
            if (curCount > newCount) {
                this.removeViews(newCount, curCount - newCount)
            } else if (curCount < newCount) {
                for (position in curCount until newCount) {
                    val iv = getImageView(position)
                    this.addView(iv, generateDefaultLayoutParams())
                }
            }
        }
        this.images = imageUrls
        requestLayout()
    }

    /**
     * Only the cell size is computed here; children are not measured, because onLayout sizes them
     * directly. Example: 300 px wide, no padding, spacing 2 and four images give gridWidth (300 -
     * 2) / 2 = 149.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val imageUrls = images ?: return
        if (imageUrls.isEmpty()) return
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val paddingH = paddingStart + paddingEnd
        val paddingV = paddingTop + paddingBottom
        val targetWidth = width - paddingH
        val targetHeight = height - paddingV
        when (imageUrls.size) {
            1 -> {
                gridWidth = targetWidth
                gridHeight = targetHeight
            }
            2, 3 -> {
                gridWidth = targetWidth
                gridHeight = (targetHeight - gridSpacing) / 2
            }
            else -> {
                gridWidth = (targetWidth - gridSpacing) / 2
                gridHeight = (targetHeight - gridSpacing) / 2
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val imageUrls = images ?: return
        for (position in imageUrls.indices) {
            val imageUrl = imageUrls[position]
            val iv = getChildAt(position) as ImageView
            // Row-major placement: with two columns, position 3 lands at row 1, column 1, so its
            // left edge is paddingStart + gridWidth + gridSpacing.
            val row = position / columnCount
            val column = position % columnCount
            val left = paddingStart + column * (gridWidth + gridSpacing)
            val top = paddingTop + row * (gridHeight + gridSpacing)
            val right = left + gridWidth
            val bottom = top + gridHeight
            iv.layout(left, top, right, bottom)
            // A load is enqueued only when this cell's image changes: each load sets a new drawable,
            // which asks for another layout pass, so loading on every pass never settles.
            val key = listOf(imageUrl)
            if (iv.tag == key) continue
            iv.tag = key
            Coil.imageLoader(context = iv.context).enqueue(
                ImageRequest.Builder(iv.context)
                    .data(imageUrl)
                    .target(iv)
                    .build()
            )
        }
    }

    /**
     * Returns the cached view for a position or creates and caches a new one; when positions are
     * requested in ascending order, a new view lands at the list index equal to its position.
     */
    private fun getImageView(position: Int): ImageView {
        return if (position < imageViews.size) {
            imageViews[position]
        } else {
            generateImageView(context).also {
                imageViews.add(it)
            }
        }
    }

    private fun generateImageView(context: Context): ImageView {
        return ImageView(context).also {
            // FIT_XY stretches each image to fill its cell exactly, ignoring its aspect ratio.
            it.scaleType = ImageView.ScaleType.FIT_XY
        }
    }

}
