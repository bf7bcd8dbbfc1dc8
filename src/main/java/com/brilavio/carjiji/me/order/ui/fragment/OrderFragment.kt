/*
 * Shows the orders as four swipeable tabs: all, pending payment, closed and paid. initData gives
 * the ViewPager2 a four-page adapter and attaches a TabLayoutMediator that titles each tab by its
 * position, so the titles here and the pages in createFragment must keep the same index order.
 * immersionBar styles the status and navigation bars with the theme's background color.
 */
package com.brilavio.carjiji.me.order.ui.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.getMaterialColor
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseAppBarFragment
import com.brilavio.carjiji.databinding.FragmentOrderBinding

/**
 * @Description: 我的订单
 */
class OrderFragment : BaseAppBarFragment<FragmentOrderBinding>() {


  override fun immersionBar() {
    ImmersionBar.with(this, false).run {
      titleBar(binding.topAppBar)
      statusBarColorInt(getMaterialColor(this@OrderFragment,android.R.attr.colorBackground))
      navigationBarColorInt(getMaterialColor(this@OrderFragment,android.R.attr.colorBackground))
      autoDarkModeEnable(true)
      init()
    }
  }

  override fun initData() {
    binding.vpOrder.adapter = FragmentAdapter(this)
    binding.vpOrder.isUserInputEnabled = true
    TabLayoutMediator(binding.tabsOrder, binding.vpOrder) { tab, position ->
      when (position) {
        0 -> tab.text = getString(R.string.order_all)
        1 -> tab.text = getString(R.string.order_pending_pay)
        2 -> tab.text = getString(R.string.order_close)
        3 -> tab.text = getString(R.string.order_pay_success)
      }
    }.attach()
  }

  /**
   * Pages use the child fragment manager and the view lifecycle, so they are tied to this
   * fragment's view rather than to the fragment object.
   */
  private class FragmentAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {

    override fun getItemCount() = 4

    /**
     * Positions outside 0..3 throw, and getItemCount keeps the pager from asking for them.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
      0 -> OrderAllFragment()
      1 -> OrderPendingPayFragment()
      2 -> OrderCloseFragment()
      3 -> OrderPaySuccessFragment()
      else -> {
        throw IllegalArgumentException("Fragment超出指定数量")
      }
    }
  }

}
