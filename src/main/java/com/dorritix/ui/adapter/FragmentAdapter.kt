/*
 * Supplies a fixed list of fragment instances to a ViewPager2 through FragmentStateAdapter, with
 * the page count and each page's fragment read straight from that list. The two secondary
 * constructors take the fragment manager and lifecycle from an activity, or from a parent
 * fragment's child manager and view lifecycle.
 */
package com.dorritix.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * @brief 构匙Fragment ViewPager 数据适配器 需要注意，此类不支持运行时动态增或减Fragment
 *        建议自行定义继承FragmentStateAdapter的适配器
 */
@Deprecated(message = "Deprecated.", replaceWith = ReplaceWith("自定义，不要传fragment数组"))
class FragmentAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: MutableList<out Fragment>
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    // 兼容使用 AndroidX Activity
    constructor(fragmentActivity: FragmentActivity, fragments: MutableList<out Fragment>) : this(
        fragmentActivity.supportFragmentManager,
        fragmentActivity.lifecycle,
        fragments
    )

    // 兼容使用 AndroidX Fragment
    constructor(fragment: Fragment, fragments: MutableList<out Fragment>) : this(
        fragment.childFragmentManager,
        fragment.viewLifecycleOwner.lifecycle,
        fragments
    )

    /**
     * The size is read on every call, so the count always follows the list's current length.
     */
    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Positions map one-to-one to list indices, so position 2 returns fragments[2].
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
