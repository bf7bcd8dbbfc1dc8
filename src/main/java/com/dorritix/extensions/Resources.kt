package com.dorritix.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.R
import com.google.android.material.color.ColorRoles
import com.google.android.material.color.MaterialColors
import com.google.android.material.resources.MaterialAttributes

// Theme Attributes (Context)
fun Context.getMaterialAttr(@AttrRes attrResId: Int): Int {
    // Throws when the attribute is not defined in this context's theme; the receiver's class name
    // only labels the error message.
    return MaterialAttributes.resolveOrThrow(this, attrResId, this::class.java.simpleName)
}

// Theme Colors (Context)
@ColorInt
fun Context.getMaterialColor(@AttrRes attrResId: Int): Int {
    // Throws when the attribute is missing from the theme instead of returning a fallback color.
    return MaterialColors.getColor(this, attrResId, this::class.java.simpleName)
}

// Theme Colors (Fragment)
@ColorInt
fun Fragment.getMaterialColor(@AttrRes attrResId: Int): Int {
    // requireContext() throws if the fragment is not attached, so this must not run before
    // onAttach or after onDetach.
    return MaterialColors.getColor(requireContext(), attrResId, this::class.java.simpleName)
}

// Theme Colors (View)
@ColorInt
fun View.getMaterialColor(@AttrRes attrResId: Int): Int {
    // Resolves against the view's own context, which may carry a theme overlay that differs from
    // the activity theme.
    return MaterialColors.getColor(this, attrResId)
}

// Theme Colors, called as getMaterialColor(view, attr) / getMaterialColor(fragment, attr)
@ColorInt
@JvmName("getMaterialColorOf")
fun getMaterialColor(view: View, @AttrRes attrResId: Int): Int = view.getMaterialColor(attrResId)

@ColorInt
@JvmName("getMaterialColorOf")
fun getMaterialColor(fragment: Fragment, @AttrRes attrResId: Int): Int = fragment.getMaterialColor(attrResId)

// M3 color roles (accent, on-accent, accent container, on-accent container)
// from a specific ColorInt (Context)
fun Context.getColorRoles(@ColorInt color: Int): ColorRoles {
    return MaterialColors.getColorRoles(this, color)
}

// M3 color roles (accent, on-accent, accent container, on-accent container)
// from a specific ColorInt (Fragment)
fun Fragment.getColorRoles(@ColorInt color: Int): ColorRoles {
    return MaterialColors.getColorRoles(requireContext(), color)
}

// M3 color roles (accent, on-accent, accent container, on-accent container)
// from a specific ColorInt (Global)
fun getColorRoles(@ColorInt color: Int, isLightTheme: Boolean): ColorRoles {
    return MaterialColors.getColorRoles(color, isLightTheme)
}

// M3 color roles from a specific ColorInt, for the opposite of the current theme (Context)
fun Context.getColorRolesInverse(@ColorInt color: Int): ColorRoles {
    // The theme flag defaults to true when unset, so a theme without isLightTheme gets dark-theme
    // roles here.
    return MaterialColors.getColorRoles(color, !MaterialAttributes.resolveBoolean(this, R.attr.isLightTheme, true))
}

// M3 color roles from a specific ColorInt, for the opposite of the current theme (Fragment)
fun Fragment.getColorRolesInverse(@ColorInt color: Int): ColorRoles {
    return MaterialColors.getColorRoles(color, !MaterialAttributes.resolveBoolean(requireContext(), R.attr.isLightTheme, true))
}

// M3 color roles from a ColorRes (Context)
fun Context.getColorRolesById(@ColorRes colorId: Int): ColorRoles {
    return MaterialColors.getColorRoles(this, getColorCompat(colorId))
}

// M3 color roles from a ColorRes (Fragment)
fun Fragment.getColorRolesById(@ColorRes colorId: Int): ColorRoles {
    return MaterialColors.getColorRoles(requireContext(), getColorCompat(colorId))
}

// M3 color roles from a ColorRes for the given theme (Context)
fun Context.getColorRolesById(@ColorRes colorId: Int, isLightTheme: Boolean): ColorRoles {
    return MaterialColors.getColorRoles(getColorCompat(colorId), isLightTheme)
}

// M3 color roles from a ColorRes for the given theme (Fragment)
fun Fragment.getColorRolesById(@ColorRes colorId: Int, isLightTheme: Boolean): ColorRoles {
    return MaterialColors.getColorRoles(getColorCompat(colorId), isLightTheme)
}

// M3 color roles from a ColorRes, for the opposite of the current theme (Context)
fun Context.getColorRolesInverseById(@ColorRes colorId: Int): ColorRoles {
    return MaterialColors.getColorRoles(getColorCompat(colorId), !MaterialAttributes.resolveBoolean(this, R.attr.isLightTheme, true))
}

// M3 color roles from a ColorRes, for the opposite of the current theme (Fragment)
fun Fragment.getColorRolesInverseById(@ColorRes colorId: Int): ColorRoles {
    return MaterialColors.getColorRoles(getColorCompat(colorId), !MaterialAttributes.resolveBoolean(requireContext(), R.attr.isLightTheme, true))
}

// M3 color roles from a color attribute (Context)
fun Context.getColorRolesByAttr(@AttrRes attrResId: Int): ColorRoles {
    return MaterialColors.getColorRoles(this, getMaterialColor(attrResId))
}

// M3 color roles from a color attribute (Fragment)
fun Fragment.getColorRolesByAttr(@AttrRes attrResId: Int): ColorRoles {
    return MaterialColors.getColorRoles(requireContext(), getMaterialColor(attrResId))
}

// M3 color roles from a color attribute for the given theme (Context)
fun Context.getColorRolesByAttr(@AttrRes attrResId: Int, isLightTheme: Boolean): ColorRoles {
    return MaterialColors.getColorRoles(getMaterialColor(attrResId), isLightTheme)
}

// M3 color roles from a color attribute for the given theme (Fragment)
fun Fragment.getColorRolesByAttr(@AttrRes attrResId: Int, isLightTheme: Boolean): ColorRoles {
    return MaterialColors.getColorRoles(getMaterialColor(attrResId), isLightTheme)
}

// M3 color roles from a color attribute, for the opposite of the current theme (Context)
fun Context.getColorRolesInverseByAttr(@AttrRes attrResId: Int): ColorRoles {
    return MaterialColors.getColorRoles(getMaterialColor(attrResId), !MaterialAttributes.resolveBoolean(this, R.attr.isLightTheme, true))
}

// M3 color roles from a color attribute, for the opposite of the current theme (Fragment)
fun Fragment.getColorRolesInverseByAttr(@AttrRes attrResId: Int): ColorRoles {
    return MaterialColors.getColorRoles(getMaterialColor(attrResId), !MaterialAttributes.resolveBoolean(requireContext(), R.attr.isLightTheme, true))
}

// Resource References (Context)
fun Context.getColorCompat(@ColorRes colorId: Int): Int {
    return ContextCompat.getColor(this, colorId)
}

// Resource References (Fragment)
fun Fragment.getColorCompat(@ColorRes colorId: Int): Int {
    return ContextCompat.getColor(requireContext(), colorId)
}

// StateList References (Context)
fun Context.getColorStateListCompat(@ColorRes colorId: Int): ColorStateList {
    // Fails with a NullPointerException instead of returning null when the resource cannot be
    // loaded.
    return AppCompatResources.getColorStateList(this, colorId)!!
}

// StateList References (Fragment)
fun Fragment.getColorStateListCompat(@ColorRes colorId: Int): ColorStateList {
    return AppCompatResources.getColorStateList(requireContext(), colorId)!!
}

// Drawable References (Context)
fun Context.getDrawableCompat(@DrawableRes drawableId: Int): Drawable {
    // Fails with a NullPointerException instead of returning null when the drawable cannot be
    // loaded.
    return AppCompatResources.getDrawable(this, drawableId)!!
}

// Drawable References (Fragment)
fun Fragment.getDrawableCompat(@DrawableRes drawableId: Int): Drawable {
    return AppCompatResources.getDrawable(requireContext(), drawableId)!!
}

// dp to px conversion
// (Context)
fun Context.dp2px(dp: Int): Int {
    // Adding 0.5 before truncating rounds half up for positive values: 10dp at density 2.75 gives
    // 27.5 + 0.5 = 28px. Negative input truncates toward zero: -1dp at density 2.0 gives -1px, not
    // -2px.
    return (dp * resources.displayMetrics.density + 0.5f).toInt()
}

// (Context)
fun Context.dp2px(dp: Float): Int {
    return (dp * resources.displayMetrics.density + 0.5f).toInt()
}

// (Fragment)
fun Fragment.dp2px(dp: Int): Int {
    return (dp * resources.displayMetrics.density + 0.5f).toInt()
}

// (Fragment)
fun Fragment.dp2px(dp: Float): Int {
    return (dp * resources.displayMetrics.density + 0.5f).toInt()
}

// px to dp conversion
// (Context)
fun Context.px2dp(px: Int): Float {
    // Not rounded: 27px at density 2.75 gives about 9.82dp.
    return px / resources.displayMetrics.density
}

// (Context)
fun Context.px2dp(px: Float): Float {
    return px / resources.displayMetrics.density
}

// (Fragment)
fun Fragment.px2dp(px: Int): Float {
    return px / resources.displayMetrics.density
}

// (Fragment)
fun Fragment.px2dp(px: Float): Float {
    return px / resources.displayMetrics.density
}

// Pixel conversion using the system display metrics
val Int.dp: Int
    get() {
        // Uses system-wide metrics, not this app's resources, so per-context configuration
        // overrides are not reflected. It needs no Context.
        val metrics = Resources.getSystem().displayMetrics
        val px = this * metrics.density
        return (px + 0.5F).toInt()
    }

/**
 * [dp] called in its getter form, 16.getDp().
 */
@JvmName("getDpOf")
fun Int.getDp(): Int = dp

val Float.dp: Int
    get() {
        val metrics = Resources.getSystem().displayMetrics
        val px = this * metrics.density
        return (px + 0.5F).toInt()
    }

val Int.sp: Int
    get() {
        val metrics = Resources.getSystem().displayMetrics
        // scaledDensity includes the user's font scale, so the result changes with the system text
        // size setting.
        val px = this * metrics.scaledDensity
        return (px + 0.5F).toInt()
    }

val Float.sp: Int
    get() {
        val metrics = Resources.getSystem().displayMetrics
        val px = this * metrics.scaledDensity
        return (px + 0.5F).toInt()
    }

// Orientation Check
// (Context)
val Context.isLandscape: Boolean
    get() {
        // Square or undefined orientation counts as not landscape.
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

// (Fragment)
val Fragment.isLandscape: Boolean
    get() {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

// Night Mode Check
// (Context)
val Context.isNightModeActive: Boolean
    get() {
        // The infix 'and' binds tighter than '==', so the mask is applied before the comparison.
        // An undefined night mode reads as false.
        return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
                Configuration.UI_MODE_NIGHT_YES
    }

// (Fragment)
val Fragment.isNightModeActive: Boolean
    get() {
        return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
                Configuration.UI_MODE_NIGHT_YES
    }
