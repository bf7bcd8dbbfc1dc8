package com.dorritix.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.dorritix.extensions.dp

/**
 * TextView whose text is drawn with an outline: the text is stroked in [strokeColor] first and
 * then filled in the normal text colour on top.
 */
class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val strokeColor = Color.WHITE

    private val strokeWidth = 2.dp.toFloat()

    override fun onDraw(canvas: Canvas) {
        val layout = layout
        if (layout != null) {
            val paint = paint
            val color = paint.color
            val style = paint.style
            val width = paint.strokeWidth
            paint.color = strokeColor
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            canvas.save()
            // The same origin TextView uses for its text layout, so the outline lies under the
            // filled text.
            canvas.translate(compoundPaddingLeft.toFloat(), (extendedPaddingTop + verticalOffset(layout)).toFloat())
            layout.draw(canvas)
            canvas.restore()
            paint.color = color
            paint.style = style
            paint.strokeWidth = width
        }
        super.onDraw(canvas)
    }

    private fun verticalOffset(layout: Layout): Int {
        val verticalGravity = gravity and Gravity.VERTICAL_GRAVITY_MASK
        if (verticalGravity == Gravity.TOP) return 0
        val boxHeight = measuredHeight - extendedPaddingTop - extendedPaddingBottom
        val textHeight = layout.height
        if (textHeight >= boxHeight) return 0
        return if (verticalGravity == Gravity.BOTTOM) boxHeight - textHeight else (boxHeight - textHeight) shr 1
    }
}
