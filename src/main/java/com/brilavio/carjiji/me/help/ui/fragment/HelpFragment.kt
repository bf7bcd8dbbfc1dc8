/*
 * Hosts a two-page help screen, problems and feedback, in a ViewPager2 that only a toggle button
 * group can move. initData attaches a FragmentStateAdapter tied to this fragment's child fragment
 * manager and view lifecycle, then maps each checked button to a page index.
 */
package com.brilavio.carjiji.me.help.ui.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.getMaterialColor
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseAppBarFragment
import com.brilavio.carjiji.databinding.FragmentHelpBinding

class HelpFragment : BaseAppBarFragment<FragmentHelpBinding>() {

    /**
     * Colors the status and navigation bars with the theme's colorSurface, keeps the top app bar
     * clear of the status bar, and lets dark or light bar icons follow that color.
     */
    override fun immersionBar() {
        ImmersionBar
            .with(this, false)
            .run {
                titleBar(topAppBarBinding.topAppBar)
                statusBarColorInt(getMaterialColor(R.attr.colorSurface))
                navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
                autoDarkModeEnable(true)
            }
            .init()
    }

    override fun initData() {
        binding.vpHelp.apply {
            adapter = FragmentAdapter(this@HelpFragment)
            // Swiping is off, so the toggle group is the only way to change pages and the checked
            // button always matches the visible page.
            isUserInputEnabled = false
        }

        // Unchecking also fires this listener with isChecked false; only the newly checked button
        // moves the pager, and indices 0 and 1 must match createFragment.
        binding.toggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                when (checkedId) {
                    R.id.btn_problem -> {
                        binding.vpHelp.currentItem = 0
                    }
                    R.id.btn_feedback -> {
                        binding.vpHelp.currentItem = 1
                    }
                }
            }
        }
    }

    /**
     * Reads viewLifecycleOwner, which throws before the fragment's view exists, so this adapter
     * can only be built once the view has been created.
     */
    private class FragmentAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> ProblemFragment()
                1 -> FeedbackFragment()
                else -> throw IllegalArgumentException("Fragment超出指定数量")
            }
        }
    }
}
