/*
 * Shows the homepage tab from HomepageViewModel state: VIP packages in two RecyclerViews, a
 * background image and buy buttons. The uiState observer picks which lists are visible and
 * refreshes both adapters. The currentVip observer fills the title, image and button texts.
 * Scrolling drives setToolbarState, which fades the toolbar and status bar in over scrollHeight
 * pixels, and toggles the bottom bar through the view model. The offset is saved in onDestroyView
 * and restored by the lastScrollY observer.
 */
package com.brilavio.carjiji.homepage.ui.fragment

import android.graphics.Color
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.observe
import com.dorritix.extensions.viewLifecycleScope
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.Routes
import com.brilavio.carjiji.common.ui.adapter.Vip2Adapter
import com.brilavio.carjiji.common.ui.adapter.VipAdapter
import com.brilavio.carjiji.common.ui.fragment.base.BasePopupViewModelFragment
import com.brilavio.carjiji.common.ui.fragment.base.PaidProductType
import com.brilavio.carjiji.common.util.navigate
import com.brilavio.carjiji.databinding.FragmentHomepageBinding
import com.brilavio.carjiji.homepage.viewmodel.HomepageViewModel
import java.math.BigDecimal
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Homepage tab: the packages of the first VIP entry, with a buy/open bar at the bottom, and the
 * "index" activity popups.
 */
class HomepageFragment :
    BasePopupViewModelFragment<FragmentHomepageBinding, HomepageViewModel>(),
    View.OnClickListener, NestedScrollView.OnScrollChangeListener {

    override val viewModel: HomepageViewModel by viewModels()

    override fun getCurrentDestinationId(): Int = R.id.navigation_homepage

    /**
     * Pixel size of dp_220, the scroll distance over which the toolbar goes from clear to opaque.
     * It is read lazily because resources needs the fragment attached.
     */
    private val scrollHeight by lazy {
        resources.getDimensionPixelSize(R.dimen.dp_220)
    }
    private val colorSurface by lazy {
        getMaterialColor(R.attr.colorSurface)
    }
    private val colorOnSurface by lazy {
        getMaterialColor(R.attr.colorOnSurface)
    }
    // RGB only, with alpha 0, so setToolbarState can OR in its own alpha byte.
    private val bgColor by lazy {
        // Example: a surface colour of 0xFFFAFAFA gives 0x00FAFAFA here.
        Color.argb(0, colorSurface shr 16 and 0xff, colorSurface shr 8 and 0xff, colorSurface and 0xff)
    }
    /**
     * Same split for the title colour, so the title fades in together with the background.
     */
    private val titleColor by lazy {
        Color.argb(0, colorOnSurface shr 16 and 0xff, colorOnSurface shr 8 and 0xff, colorOnSurface and 0xff)
    }

    private lateinit var vipAdapter: VipAdapter
    private lateinit var vip2Adapter: Vip2Adapter

    override fun immersionBar() {
        // Starts with a transparent status bar; setToolbarState later re-inits it with a colour
        // whose alpha follows the scroll.
        ImmersionBar.with(this, false)
            .statusBarView(binding.statusBarView)
            .transparentStatusBar()
            .navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            .statusBarDarkFont(false)
            .autoNavigationBarDarkModeEnable(true)
            .init()
    }

    override fun initData() {
        // This block uses vipAdapter and vip2Adapter, which are lateinit and assigned further
        // down, so it must not run before those assignments.
        viewModel.uiState.observe(viewLifecycleOwner, Lifecycle.State.STARTED) {
            // No packages: both buy buttons are hidden and the lists keep what they had.
            when (it.vipPackages.size) {
                0 -> {
                    binding.btnBuy1.isVisible = false
                    binding.btnBuy2.isVisible = false
                    return@observe
                }
                // With one package both lists are hidden, while the buy buttons below still show.
                1 -> {
                    binding.rvVip2.isGone = true
                    binding.rvVip.isGone = true
                }
                2 -> {
                    binding.rvVip2.isGone = true
                    binding.rvVip.isVisible = true
                    // A new GridLayoutManager on each emission gives one column per package.
                    binding.rvVip.layoutManager = GridLayoutManager(requireContext(), 2)
                }
                3 -> {
                    binding.rvVip2.isVisible = true
                    binding.rvVip.isVisible = true
                    binding.rvVip.layoutManager = GridLayoutManager(requireContext(), 3)
                }
            }
            binding.btnBuy1.isVisible = true
            binding.btnBuy2.isVisible = true
            vipAdapter.update(it.vipPackages)
            // Both adapters get the same list and selected index, and clicks on either call
            // selectIndex, so the two choosers stay in step.
            vipAdapter.selectItem(it.currentIndex, true)
            vip2Adapter.update(it.vipPackages)
            vip2Adapter.selectItem(it.currentIndex, true)
        }
        viewModel.currentVip.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { vipPackage ->
            vipPackage ?: return@observe
            binding.topAppBar.title = vipPackage.name
            binding.ivBg.load(vipPackage.fullThumb) {
                placeholder(null)
            }
            // Both secondary labels are hidden on every emission, bought or not.
            binding.tvBuy1.isGone = true
            binding.tvBuy2.isGone = true
            // A bought package shows a fixed label; onClick then opens it instead of paying.
            if (vipPackage.isBought == 1) {
                binding.btnBuy1.text = getString(R.string.vip_has_bought)
                binding.btnBuy2.text = getString(R.string.vip_has_bought)
                return@observe
            }
            // Trailing zeros are stripped for display; toPlainString prints 100.00 as 100 rather
            // than the 1E+2 that stripTrailingZeros alone produces.
            val price = BigDecimal(vipPackage.price).stripTrailingZeros().toPlainString()
            binding.btnBuy1.text = buildSpannedString {
                append("￥")
                append(price)
                append("解锁${vipPackage.name}\n")
                // The validity line after the line break is drawn smaller than the price line.
                inSpans(RelativeSizeSpan(0.85714287f)) {
                    append("有效期${vipPackage.validityPeriod}天")
                }
            }
            // The second button shows the same stripped price through a formatted string resource.
            binding.btnBuy2.text = getString(R.string.vip_limited_time_offer, price)
        }
        // The toolbar follows the restored offset at once; the scroll itself waits for layout.
        viewModel.lastScrollY.observe(viewLifecycleOwner, Lifecycle.State.STARTED) {
            setToolbarState(it)
            viewLifecycleScope.launch {
                delay(350)
                binding.scrollView.scrollY = it
            }
        }
        viewModel.isBottomVisible.observe(viewLifecycleOwner, Lifecycle.State.STARTED) {
            binding.cvBottom.isVisible = it
        }
        vipAdapter = VipAdapter()
        binding.rvVip.itemAnimator = null
        binding.rvVip.adapter = vipAdapter
        vipAdapter.setOnItemClickListener { _, _, position ->
            viewModel.selectIndex(position)
        }
        vip2Adapter = Vip2Adapter()
        binding.rvVip2.itemAnimator = null
        binding.rvVip2.adapter = vip2Adapter
        vip2Adapter.setOnItemClickListener { _, _, position ->
            viewModel.selectIndex(position)
        }
        binding.scrollView.setOnScrollChangeListener(this)
        clickOn(this, binding.btnBuy1, binding.btnBuy2)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_buy_1, R.id.btn_buy_2 -> {
                // Packages are bought and opened by a logged-in user only.
                if (needLogin()) return
                // A bought package opens Routes.vipPackage for the selected id. Otherwise the
                // payment screen gets both the selected and the current VIP id.
                if (viewModel.isBought()) {
                    navigate(Routes.vipPackage(viewModel.selectedVipId))
                } else {
                    findNavController().navigate(
                        HomepageFragmentDirections.actionGlobalProductPaymentFragment(
                            PaidProductType.PACKAGE,
                            viewModel.selectedVipId,
                            viewModel.currentVipId
                        )
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // Saved while the view still exists; the lastScrollY observer restores it.
        viewModel.setLastScrollY(binding.scrollView.scrollY)
        super.onDestroyView()
    }

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // The toolbar updates while either offset is within scrollHeight, so a fast fling past the
        // top still ends on a fully opaque bar. Example: with scrollHeight 600, a jump from 100 to
        // 900 calls setToolbarState(600).
        if (scrollY <= scrollHeight || oldScrollY <= scrollHeight) {
            setToolbarState(scrollY.coerceAtMost(scrollHeight))
        }
        // With three packages the bottom bar shows only once the page is scrolled past the top.
        if (viewModel.bottomCanScroll) {
            // The bar toggles only on a change: it shows above scrollHeight and hides below it. At
            // exactly scrollHeight it keeps its state.
            if (scrollY > scrollHeight && !viewModel.isBottomVisible.value) {
                viewModel.updateBottomVisible(true)
            } else if (scrollY < scrollHeight && viewModel.isBottomVisible.value) {
                viewModel.updateBottomVisible(false)
            }
        }
    }

    /**
     * Fades the toolbar background, its title and the status bar in as the page scrolls, and
     * switches the status bar font to dark past half the range.
     */
    private fun setToolbarState(scrollY: Int) {
        val min = scrollY.coerceAtMost(scrollHeight)
        // The division runs before the shift, so the alpha byte lands in the top eight bits.
        // Example: with scrollHeight 600 and min 300, 255*300/600 is 127, giving 0x7F000000, which
        // ORed with bgColor is the surface colour at about half opacity.
        val alpha = 255 * min / scrollHeight shl 24
        ImmersionBar.with(this, false)
            .statusBarView(binding.statusBarView)
            .statusBarColorInt(alpha or bgColor)
            .navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            .statusBarDarkFont(min > scrollHeight / 2)
            .autoNavigationBarDarkModeEnable(true)
            .init()
        // The toolbar takes the same alpha as the status bar, so the two fade as one band.
        binding.topAppBar.setBackgroundColor(alpha or bgColor)
        binding.topAppBar.setTitleTextColor(alpha or titleColor)
    }
}
