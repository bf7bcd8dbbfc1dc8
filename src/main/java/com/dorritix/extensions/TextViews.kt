/*
 * Extension functions that set a TextView's text appearance or text colour, either from a direct
 * style or colour resource id or from a theme attribute resolved through the view's context
 * helpers.
 */
package com.dorritix.extensions

import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

@Suppress("UNUSED")

fun TextView.setTextAppearanceByStyleId(@StyleRes styleResId: Int) {
    // TextViewCompat applies the style across API levels.
    TextViewCompat.setTextAppearance(this, styleResId)
}

/**
 * 通过主题属性解析出文字样式并应用
 */
fun TextView.setTextAppearanceByAttrId(@AttrRes attrResId: Int) {
    TextViewCompat.setTextAppearance(this, context.getMaterialAttr(attrResId))
}

fun TextView.setTextColorByColorId(@ColorRes colorResId: Int) {
    setTextColor(context.getColorCompat(colorResId))
}

fun TextView.setTextColorByAttrId(@AttrRes attrResId: Int) {
    setTextColor(getMaterialColor(attrResId))
}
