/*
 * Shows a lesson's booklet as a ViewPager2 tabbed by a TabLayout. initData passes lessonId from
 * the navigation arguments to a private FragmentStateAdapter, which builds the pages, and a
 * TabLayoutMediator labels each tab by its position.
 */
package com.brilavio.carjiji.exam.wrong.ui.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseAppBarFragment
import com.brilavio.carjiji.databinding.FragmentBookletBinding

class BookletFragment :
    BaseAppBarFragment<FragmentBookletBinding>() {

    private val args by navArgs<BookletFragmentArgs>()

    override fun initData() {
        val adapter = FragmentAdapter(this, args.lessonId)
        binding.vpModule.adapter = adapter
        binding.vpModule.isUserInputEnabled = true
        TabLayoutMediator(
            binding.tabsModule, binding.vpModule
        ) { tab, position ->
            when (position) {
                0 -> tab.setText(R.string.booklet_wrong)
                1 -> tab.setText(R.string.booklet_favor)
            }
        }.attach()
    }

    /**
     * Uses childFragmentManager and the view lifecycle, so it can only be created while the
     * fragment's view exists.
     */
    private class FragmentAdapter(
        fragment: Fragment,
        val lessonId: Int
    ) : FragmentStateAdapter(
        fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle
    ) {

        override fun getItemCount() = 1

        /**
         * Position 0 gives a WrongFragment for the lesson and any other position throws, so
         * positions must stay below getItemCount.
         */
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> WrongFragment.newInstance(lessonId)
            else -> throw IllegalArgumentException("Fragment超出指定数量")
        }

    }
}
