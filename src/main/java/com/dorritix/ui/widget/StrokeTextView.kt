package com.dorritix.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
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
            canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
            layout.draw(canvas)
            canvas.restore()
            paint.color = color
            paint.style = style
            paint.strokeWidth = width
        }
        super.onDraw(canvas)
    }
}
