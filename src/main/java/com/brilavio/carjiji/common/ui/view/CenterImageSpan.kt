package com.brilavio.carjiji.common.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import kotlin.math.max
import kotlin.math.min

/**
 * 与文字垂直居中对齐的图片 Span
 */
class CenterImageSpan(context: Context, bitmap: Bitmap) : ImageSpan(context, bitmap) {

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val bounds = drawable.bounds
        if (fm != null) {
            // The line keeps the text's own metrics and only grows when the image is taller, by
            // the same amount above and below the text's middle.
            val textFm = paint.fontMetricsInt
            val middle = (textFm.ascent + textFm.descent) / 2
            val half = bounds.height() / 2
            fm.ascent = min(textFm.ascent, middle - half)
            fm.descent = max(textFm.descent, middle + (bounds.height() - half))
            fm.top = min(textFm.top, fm.ascent)
            fm.bottom = max(textFm.bottom, fm.descent)
        }
        return bounds.right
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = drawable
        val textFm = paint.fontMetricsInt
        // y is the baseline; the image's middle is put on the middle of the text.
        val transY = y + (textFm.ascent + textFm.descent) / 2 - drawable.bounds.height() / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
