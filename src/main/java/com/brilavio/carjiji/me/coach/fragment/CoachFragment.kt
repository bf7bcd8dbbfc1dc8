/*
 * Shows the coach hub screen with five rows, for earnings, school, students, cash account and QR
 * code, and each row opens its own screen. initData registers this fragment as the click listener
 * for all five rows. onClick then maps the clicked view's id to the matching
 * CoachFragmentDirections action. Every branch calls needLogin() first and returns without
 * navigating when it is true.
 */
package com.brilavio.carjiji.me.coach.fragment

import android.view.View
import androidx.navigation.fragment.findNavController
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseAppBarFragment
import com.brilavio.carjiji.databinding.FragmentCoachBinding

class CoachFragment : BaseAppBarFragment<FragmentCoachBinding>(), View.OnClickListener {

    /**
     * Styles the system bars for this screen, taking the status bar color from colorSurface and
     * the navigation bar color from colorBackground, and anchors the top app bar as the title bar.
     * init() has to come last so that the settings above take effect.
     */
    override fun immersionBar() = ImmersionBar.with(this, false).run {
        titleBar(topAppBarBinding.topAppBar)
        statusBarColorInt(getMaterialColor(R.attr.colorSurface))
        navigationBarColorInt(getMaterialColor(android.R.attr.colorBackground))
        autoDarkModeEnable(true)
        init()
    }

    /**
     * One listener serves all five rows, so onClick must tell them apart by view id.
     */
    override fun initData() {
        clickOn(this,
            binding.tlCoachEarnings,
            binding.tlCoachSchool,
            binding.tlCoachStudent,
            binding.tlCoachCashAccount,
            binding.tlCoachQrcode
        )
    }

    /**
     * Ids with no matching branch fall into the empty else and are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tl_coach_student -> {
                if (needLogin()) return
                findNavController().navigate(CoachFragmentDirections.actionCoachFragmentToStudentFragment())
            }
            R.id.tl_coach_earnings -> {
                if (needLogin()) return
                findNavController().navigate(CoachFragmentDirections.actionCoachFragmentToEarningsFragment())
            }
            R.id.tl_coach_cash_account -> {
                if (needLogin()) return
                findNavController().navigate(CoachFragmentDirections.actionCoachFragmentToCashAccountFragment())
            }
            R.id.tl_coach_qrcode -> {
                if (needLogin()) return
                findNavController().navigate(CoachFragmentDirections.actionCoachFragmentToQrcodeFragment())
            }
            R.id.tl_coach_school -> {
                if (needLogin()) return
                findNavController().navigate(CoachFragmentDirections.actionCoachFragmentToMySchoolFragment())
            }
            else -> {
            }
        }
    }
}
