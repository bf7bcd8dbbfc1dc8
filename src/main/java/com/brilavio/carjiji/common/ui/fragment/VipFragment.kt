/*
 * Shows one VIP package and its sibling packages. The fragment asks the ViewModel for the package
 * once it is resumed, then redraws the package grids and buy buttons from `uiState` and
 * `currentVip`. Scrolling fades the toolbar, status bar and back icon across the first
 * `scrollHeight` pixels and shows or hides the bottom card past that point. The scroll offset is
 * saved in `onDestroyView`, and `lastScrollY` hands it back, so a recreated view returns to the
 * same spot. Either buy button opens the package page if it is already bought, or the payment
 * screen if not.
 */
package com.brilavio.carjiji.common.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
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
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.common.ui.fragment.base.PaidProductType
import com.brilavio.carjiji.common.util.navigate
import com.brilavio.carjiji.common.viewmodel.VipViewModel
import com.brilavio.carjiji.databinding.FragmentVipBinding
import java.math.BigDecimal
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VipFragment :
    BaseViewModelAppBarFragment<FragmentVipBinding, VipViewModel>(),
    View.OnClickListener, NestedScrollView.OnScrollChangeListener {

    /**
     * Sets the starting look: a transparent status bar with light font over `statusBarView`.
     * `setToolbarState` rebuilds the bar later with a color that depends on scroll.
     */
    override fun immersionBar() {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarView(binding.statusBarView)
        immersionBar.transparentStatusBar()
        immersionBar.navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
        immersionBar.statusBarDarkFont(false)
        immersionBar.autoNavigationBarDarkModeEnable(true)
        immersionBar.init()
    }

    override val viewModel: VipViewModel by viewModels()
    private val args: VipFragmentArgs by navArgs()

    /**
     * Number of pixels over which the toolbar fades. It is also the line that decides whether the
     * bottom card shows.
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
    /**
     * The RGB of `colorSurface` with a zero alpha byte, so `(alpha shl 24) or bgColor` gives the
     * surface color at that opacity.
     */
    private val bgColor by lazy {
        Color.argb(0, colorSurface shr 16 and 0xff, colorSurface shr 8 and 0xff, colorSurface and 0xff)
    }
    private val titleColor by lazy {
        Color.argb(0, colorOnSurface shr 16 and 0xff, colorOnSurface shr 8 and 0xff, colorOnSurface and 0xff)
    }

    /**
     * White RGB with no alpha byte; `setToolbarState` supplies the alpha.
     */
    private val iconColor1 = 0xFFFFFF
    private val iconColor2 by lazy {
        Color.argb(0, colorOnSurface shr 16 and 0xff, colorOnSurface shr 8 and 0xff, colorOnSurface and 0xff)
    }

    private lateinit var vipAdapter: VipAdapter
    private lateinit var vip2Adapter: Vip2Adapter

    /**
     * Launched from the fragment's own scope, not the view's, so the request runs once per
     * fragment instance, after it first reaches RESUMED.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launchWhenResumed {
            viewModel.getVipInfo(args.vipId)
        }
    }

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again from the latest
            // state on return.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    // The package count sets the layout. With 0, the buy buttons are hidden and
                    // the adapter update is skipped. With 1, both lists are hidden. With 2, only
                    // `rvVip` shows, as a 2-column grid. With 3, both lists show and `rvVip` uses
                    // 3 columns. A count above 3 matches no branch, so list visibility and span
                    // count stay as they were.
                    when (it.vipPackages.size) {
                        0 -> {
                            binding.btnBuy1.isVisible = false
                            binding.btnBuy2.isVisible = false
                            return@collect
                        }
                        1 -> {
                            binding.rvVip2.isGone = true
                            binding.rvVip.isGone = true
                        }
                        2 -> {
                            binding.rvVip2.isGone = true
                            binding.rvVip.isVisible = true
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
                    // Both adapters get the same list and index, so the two grids keep the same
                    // selection.
                    vipAdapter.update(it.vipPackages)
                    vipAdapter.selectItem(it.currentIndex, true)
                    vip2Adapter.update(it.vipPackages)
                    vip2Adapter.selectItem(it.currentIndex, true)
                }
            }
        }
        viewModel.currentVip.observe(viewLifecycleOwner) { vipPackage ->
            vipPackage ?: return@observe
            binding.topAppBar.title = vipPackage.name
            binding.ivBg.load(vipPackage.fullThumb) {
                placeholder(null)
            }
            // A bought package shows the "bought" text on both buttons and skips the price text
            // below.
            if (vipPackage.isBought == 1) {
                binding.tvBuy1.isGone = true
                binding.tvBuy2.isGone = true
                binding.btnBuy1.text = getString(R.string.vip_has_bought)
                binding.btnBuy2.text = getString(R.string.vip_has_bought)
                return@observe
            }
            binding.tvBuy1.isGone = true
            binding.tvBuy2.isGone = true
            // `stripTrailingZeros` plus `toPlainString` prints 19.90 as 19.9 and 20.00 as 20, not
            // 2E+1. The validity line after the newline is drawn at about 0.857 of the text size.
            binding.btnBuy1.text = buildSpannedString {
                append("￥")
                append(BigDecimal(vipPackage.price).stripTrailingZeros().toPlainString())
                append("解锁${vipPackage.name}\n")
                inSpans(RelativeSizeSpan(0.85714287f)) {
                    append("有效期${vipPackage.validityPeriod}天")
                }
            }
            binding.btnBuy2.text = getString(
                R.string.vip_limited_time_offer,
                BigDecimal(vipPackage.price).stripTrailingZeros().toPlainString()
            )
        }
        // The toolbar state is applied at once for the saved offset. The scroll position itself is
        // set 350 ms later.
        viewModel.lastScrollY.observe(viewLifecycleOwner) {
            setToolbarState(it)
            viewLifecycleScope.launch {
                delay(350)
                binding.scrollView.scrollY = it
            }
        }
        viewModel.isBottomVisible.observe(viewLifecycleOwner) {
            binding.cvBottom.isVisible = it
        }
        vipAdapter = VipAdapter()
        // With no item animator, the `selectItem` changes made after each update redraw without
        // animation.
        binding.rvVip.itemAnimator = null
        binding.rvVip.adapter = vipAdapter
        // Clicks go only to the ViewModel. The new selection comes back through `uiState`, which
        // updates both adapters.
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
        clickOn(
            this, binding.btnBuy1,
            binding.btnBuy2
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_buy_1, R.id.btn_buy_2 -> {
                // The id passed on is the selected package's id. The payment screen also gets the
                // current package id as a third argument.
                if (viewModel.isBought()) {
                    navigate(Routes.vipPackage(viewModel.getSelectedVipId()))
                } else {
                    findNavController().navigate(
                        ProductBuyFragmentDirections.actionGlobalProductPaymentFragment(
                            PaidProductType.PACKAGE,
                            viewModel.getSelectedVipId(),
                            viewModel.getCurrentVipId()
                        )
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // Saved before `super` so that `binding` is still available. `lastScrollY` later returns
        // this value to the next view.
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
        // The toolbar updates while either the new or old offset lies within `scrollHeight`, so a
        // jump from 100 to 900 still ends clamped at full opacity. Moves that stay beyond
        // `scrollHeight` do no work.
        if (scrollY <= scrollHeight || oldScrollY <= scrollHeight) {
            setToolbarState(scrollY.coerceAtMost(scrollHeight))
        }

        // The card shows when the offset passes `scrollHeight` and hides when it falls below. At
        // exactly `scrollHeight`, neither branch runs.
        if (viewModel.bottomCanScroll) {
            if (scrollY > scrollHeight && !viewModel.isBottomVisible.value) {
                viewModel.updateBottomVisible(true)
            } else if (scrollY < scrollHeight && viewModel.isBottomVisible.value) {
                viewModel.updateBottomVisible(false)
            }
        }
    }

    /**
     * 根据滚动距离渐变标题栏背景、标题、返回图标及状态栏颜色
     */
    private fun setToolbarState(scrollY: Int) {
        // Example, with `scrollHeight` 440 (half 220). At min 110 the first branch gives scale 255
        // - 127 = 128, so the white back icon is at half alpha, and the bar alpha is 255*110/440 =
        // 63. Across the first half the white icon fades out; across the second half the
        // `iconColor2` icon fades in and the status font turns dark.
        val min = scrollY.coerceAtMost(scrollHeight)
        if (min <= scrollHeight / 2) {
            val scale = 255 - (255 * (min.toFloat() / (scrollHeight / 2))).toInt()
            binding.topAppBar.setNavigationIconTint(scale shl 24 or iconColor1)
            ImmersionBar.with(this, false)
                .statusBarView(binding.statusBarView)
                .statusBarColorInt(255 * min / scrollHeight shl 24 or bgColor)
                .navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
                .statusBarDarkFont(false)
                .autoNavigationBarDarkModeEnable(true)
                .init()
        } else {
            // At min 330, scale is 255 - 255*(110/220) = 128. At min equal to `scrollHeight` the
            // icon is fully opaque.
            val scale = 255 - (255 * ((scrollHeight - min).toFloat() / (scrollHeight / 2))).toInt()
            binding.topAppBar.setNavigationIconTint(scale shl 24 or iconColor2)

            ImmersionBar.with(this, false)
                .statusBarView(binding.statusBarView)
                .statusBarColorInt(255 * min / scrollHeight shl 24 or bgColor)
                .navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
                .statusBarDarkFont(true)
                .autoNavigationBarDarkModeEnable(true)
                .init()
        }
        // The bar background and title share one alpha, rising linearly from 0 to 255 as min goes
        // from 0 to `scrollHeight`.
        binding.topAppBar.setBackgroundColor(255 * min / scrollHeight shl 24 or bgColor)
        binding.topAppBar.setTitleTextColor(255 * min / scrollHeight shl 24 or titleColor)
    }
}
