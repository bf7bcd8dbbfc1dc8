package com.dorritix.listtile

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.dorritix.extensions.dp
import com.google.android.material.color.MaterialColors

/**
 * One row of a settings-style list: a title on the start side and an extra text on the end side.
 * The title comes from the layout's android:text or from code; the extra text from code.
 */
class ListTile @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleText: TextView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    }

    /**
     * The end-side text, exposed so callers can style it or anchor to it.
     */
    val extraText: TextView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        // Falls back to gray when the theme has no secondary text colour.
        setTextColor(MaterialColors.getColor(context, android.R.attr.textColorSecondary, Color.GRAY))
        gravity = Gravity.END or Gravity.CENTER_VERTICAL
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = 56.dp
        setPadding(16.dp, 12.dp, 16.dp, 12.dp)
        // The ripple only shows once a click listener makes the tile clickable.
        val outValue = TypedValue()
        if (context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)) {
            setBackgroundResource(outValue.resourceId)
        }
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply {
            titleText.text = getText(0)
            recycle()
        }
        addView(titleText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(extraText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = 16.dp
        })
    }

    fun setTitleText(@StringRes resId: Int) {
        titleText.setText(resId)
    }

    fun setExtraText(@StringRes resId: Int) {
        extraText.setText(resId)
    }

    fun setExtraText(text: CharSequence?) {
        extraText.text = text
    }
}
