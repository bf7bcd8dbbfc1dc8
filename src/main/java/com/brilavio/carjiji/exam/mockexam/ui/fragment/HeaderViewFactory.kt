/*
 * Builds a new centred header TextView on each call, styled from the fragment's theme, drawable
 * and colour resources.
 */
package com.brilavio.carjiji.exam.mockexam.ui.fragment

import android.content.res.ColorStateList
import android.view.Gravity
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.dorritix.extensions.getColorCompat
import com.dorritix.extensions.getDrawableCompat
import com.dorritix.extensions.getMaterialColor
import com.brilavio.carjiji.R

internal class HeaderViewFactory(
    private val fragment: RealMockExamFragment
) : () -> TextView {

    override fun invoke(): TextView {
        // requireContext throws when the fragment is not attached, so this factory must only be
        // invoked while it is attached.
        return TextView(fragment.requireContext()).apply {
            gravity = Gravity.CENTER
            TextViewCompat.setTextAppearance(this, R.style.TextAppearance_App_RealMockExam_BodySmall)
            setTextColor(getMaterialColor(android.R.attr.textColorPrimary))
            background = fragment.getDrawableCompat(R.drawable.bg_real_mock_exam)
            // Tints the background drawable with one fixed colour for every view state.
            backgroundTintList = ColorStateList.valueOf(fragment.getColorCompat(R.color.md_light_blue_800))
        }
    }
}
