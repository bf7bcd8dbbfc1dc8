/*
 * Shows one lesson's wrong-question and favorite-question overviews as two pages of a ViewPager2
 * with matching tabs and a clear button. initData builds the pager from the navigation argument
 * lessonId, links the tabs through a mediator and restyles the tab labels as the selection
 * changes. A tap on clear is turned into a fragment result on childFragmentManager, and the
 * request key depends on the page in view.
 */
package com.brilavio.carjiji.exam.common.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialAttr
import com.dorritix.extensions.getMaterialColor
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseAppBarFragment
import com.brilavio.carjiji.databinding.FragmentWrongFavorBinding
import com.brilavio.carjiji.databinding.ItemTabBinding
import com.brilavio.carjiji.exam.favor.ui.fragment.FavorQuestionOverviewFragment
import com.brilavio.carjiji.exam.wrong.ui.fragment.WrongQuestionOverviewFragment

class WrongFavorFragment : BaseAppBarFragment<FragmentWrongFavorBinding>(), View.OnClickListener {

    /**
     * Request keys that onClick sends through childFragmentManager: clearWrong for page 0 and
     * clearFavor for page 1.
     */
    companion object {
        const val REQUEST_KEY_CLEAR_WRONG = "clearWrong"
        const val REQUEST_KEY_CLEAR_FAVOR = "clearFavor"
    }

    /**
     * Read lazily from the fragment arguments through WrongFavorFragmentArgs.fromBundle, which
     * throws if lessonId is absent.
     */
    private val args: WrongFavorFragmentArgs by navArgs()

    /**
     * Both system bars take the theme's colorSurface so they match the app bar, and init() comes
     * last so that the settings above take effect.
     */
    override fun immersionBar() {
        ImmersionBar.with(this, false).apply {
            titleBar(binding.topAppBar)
            statusBarColorInt(this@WrongFavorFragment.getMaterialColor(R.attr.colorSurface))
            navigationBarColorInt(this@WrongFavorFragment.getMaterialColor(R.attr.colorSurface))
            autoDarkModeEnable(true)
            init()
        }
    }

    override fun initData() {
        // The adapter takes this fragment, so the pages live in childFragmentManager and are tied
        // to the view lifecycle.
        binding.vpWrongFavor.adapter = FragmentAdapter(this, args.lessonId)
        // Tab positions must match createFragment: 0 is the wrong list and 1 is the favor list.
        // attach() needs the adapter that was set just above.
        TabLayoutMediator(binding.tabsWrongFavor, binding.vpWrongFavor) { tab, position ->
            when (position) {
                0 -> tab.customView = getTabView(getString(R.string.wrong_favor_wrong))
                1 -> tab.customView = getTabView(getString(R.string.wrong_favor_favor))
            }
        }.attach()
        // The selected tab gets the large body style, the primary colour and bold text, and
        // onTabUnselected reverts these. The as? cast means a custom view that is not a TextView
        // is simply left unstyled.
        binding.tabsWrongFavor.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                (tab.customView as? TextView)?.apply {
                    TextViewCompat.setTextAppearance(
                        this,
                        context.getMaterialAttr(R.attr.textAppearanceBodyMedium)
                    )
                    setTextColor(
                        getMaterialColor(android.R.attr.textColorSecondary)
                    )
                    paint.isFakeBoldText = false
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                (tab.customView as? TextView)?.apply {
                    TextViewCompat.setTextAppearance(
                        this,
                        context.getMaterialAttr(R.attr.textAppearanceBodyLarge)
                    )
                    setTextColor(
                        getMaterialColor(android.R.attr.textColorPrimary)
                    )
                    paint.isFakeBoldText = true
                }
            }
        })
        (binding.tabsWrongFavor.getTabAt(0)?.customView as? TextView)?.apply {
            TextViewCompat.setTextAppearance(
                this,
                context.getMaterialAttr(R.attr.textAppearanceBodyLarge)
            )
            setTextColor(
                getMaterialColor(android.R.attr.textColorPrimary)
            )
            paint.isFakeBoldText = true
        }

        clickOn(binding.tvClear)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The current page picks the key, and the result carries an empty bundle. For example,
            // with the favor page in view (currentItem 1), the result goes out under clearFavor.
            // Other positions send nothing.
            R.id.tv_clear -> when (binding.vpWrongFavor.currentItem) {
                0 -> childFragmentManager.setFragmentResult(REQUEST_KEY_CLEAR_WRONG, bundleOf())
                1 -> childFragmentManager.setFragmentResult(REQUEST_KEY_CLEAR_FAVOR, bundleOf())
            }
        }
    }

    /**
     * Inflated without a parent, so that the TabLayout can attach the returned root as the tab's
     * custom view.
     */
    private fun getTabView(tabName: String): View = ItemTabBinding.inflate(layoutInflater).apply {
        this.tvTab.text = tabName
    }.root

    /**
     * The fixed count of 2 must match the two labels set in the mediator, and createFragment
     * throws for any other position.
     */
    private class FragmentAdapter(fragment: Fragment, private val lessonId: Int) :
        FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> WrongQuestionOverviewFragment.newInstance(lessonId)
                1 -> FavorQuestionOverviewFragment.newInstance(lessonId)
                else -> throw IllegalArgumentException("Fragment超出指定数量")
            }
        }
    }

}
