/*
 * Shows four purchase-record lists as swipeable pages under a tab strip, with status and
 * navigation bars set to the surface colour. initData installs the page adapter, then binds the
 * tabs to the pager, so labels and pages are both picked by position (0 all, 1 booklet, 2 video, 3
 * exam). The label table and the page factory must stay aligned in count and order.
 */
package com.brilavio.carjiji.exam.common.ui.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.getMaterialColor
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseAppBarFragment
import com.brilavio.carjiji.databinding.FragmentBoughtRecordBinding

class BoughtRecordFragment : BaseAppBarFragment<FragmentBoughtRecordBinding>() {

    override fun immersionBar() {
        ImmersionBar.with(this, false)
            .titleBar(binding.topAppBar)
            .statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            .navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            .autoDarkModeEnable(true)
            .init()
    }

    override fun initData() {
        // Set the adapter before TabLayoutMediator.attach, because attach reads the pager's
        // adapter to build the tabs.
        binding.vpBoughtRecord.adapter = FragmentAdapter(this)
        binding.vpBoughtRecord.isUserInputEnabled = true

        TabLayoutMediator(binding.tabsBoughtRecord, binding.vpBoughtRecord) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.bought_record_all)
                1 -> tab.text = getString(R.string.bought_record_booklet)
                2 -> tab.text = getString(R.string.bought_record_video)
                3 -> tab.text = getString(R.string.bought_record_exam)
            }
        }.attach()
    }

    /**
     * Pages live in the child fragment manager and follow the view lifecycle, so they go away with
     * this fragment's view.
     */
    private class FragmentAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {

        override fun getItemCount(): Int = 4

        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> BoughtRecordAllFragment()
            1 -> BoughtRecordBookletFragment()
            2 -> BoughtRecordVideoFragment()
            3 -> BoughtRecordExamFragment()
            else -> throw IllegalArgumentException("Fragment超出指定数量")
        }
    }
}
