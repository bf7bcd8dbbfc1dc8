/*
 * Shows a paid product's purchase page: an image banner, a price block whose styling depends on
 * the activity status, HTML details in an embedded web view, an optional list of package items and
 * a paged list of recommended products. Product info is requested when the fragment's lifecycle
 * reaches RESUMED. After that, the UI is driven by the ViewModel flows that initData observes;
 * initData also builds the web view, the banner and the adapters. Scrolling fades the top app bar
 * from transparent to the surface color over scrollHeight pixels. The scroll position is stored in
 * the ViewModel in onDestroyView and replayed through lastScrollY when the view is recreated.
 */
package com.brilavio.carjiji.common.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.load
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.lxj.xpopup.XPopup
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.dp2px
import com.dorritix.extensions.getColorCompat
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.observe
import com.dorritix.extensions.openDial
import com.dorritix.extensions.viewLifecycleScope
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xwray.groupie.GroupieAdapter
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.MyApp
import com.brilavio.carjiji.common.ui.adapter.PackageProductItem
import com.brilavio.carjiji.common.ui.adapter.RecommendProductAdapter
import com.brilavio.carjiji.common.ui.dialog.ReceiveCouponPopup
import com.brilavio.carjiji.common.ui.fragment.base.BaseRefreshViewModelAppBarFragment
import com.brilavio.carjiji.common.ui.fragment.base.FunctionType
import com.brilavio.carjiji.common.ui.fragment.base.PaidProductType
import com.brilavio.carjiji.common.util.toastPopup
import com.brilavio.carjiji.common.viewmodel.ActivityStatus
import com.brilavio.carjiji.common.viewmodel.ProductBuyCountDownEvent
import com.brilavio.carjiji.common.viewmodel.ProductBuyViewModel
import com.brilavio.carjiji.databinding.FragmentProductBuyBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * 商品购买
 */
class ProductBuyFragment :
    BaseRefreshViewModelAppBarFragment<FragmentProductBuyBinding, ProductBuyViewModel>(),
    View.OnClickListener, NestedScrollView.OnScrollChangeListener {
    /**
     * Assigned in initData after the observers are registered; the uiState and contentExpand
     * observers and the lifecycle overrides all dereference it.
     */
    private lateinit var agentWeb: AgentWeb
    private lateinit var adapter: RecommendProductAdapter
    /**
     * Created only for PACKAGE products and otherwise left null, so the safe-call update in the
     * uiState observer does nothing for other product types.
     */
    private var packageAdapter: GroupieAdapter? = null
    override val viewModel: ProductBuyViewModel by viewModels()
    override val refreshLayout: SmartRefreshLayout
        get() = binding.srlRecommendProduct
    private val args: ProductBuyFragmentArgs by navArgs()
    /**
     * Pixel distance over which the toolbar goes from fully transparent to fully opaque;
     * setToolbarState clamps offsets to it.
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
    private val bgColor by lazy {
        // Keeps the surface color's RGB with alpha forced to zero, so an alpha byte can be ORed in
        // later; for example, 0xFFFAFAFA becomes 0x00FAFAFA.
        Color.argb(
            0,
            colorSurface shr 16 and 255,
            colorSurface shr 8 and 255,
            colorSurface and 255
        )
    }
    /**
     * Title text color with zero alpha; setToolbarState ORs in the same alpha as the background.
     */
    private val titleColor by lazy {
        Color.argb(
            0,
            colorOnSurface shr 16 and 255,
            colorOnSurface shr 8 and 255,
            colorOnSurface and 255
        )
    }
    // White without alpha; the alpha is added in setToolbarState
    private val iconColor1: Int = 0xFFFFFF
    /**
     * Navigation icon color used once the toolbar is past half of scrollHeight; alpha is zero
     * until setToolbarState adds it.
     */
    private val iconColor2 by lazy {
        Color.argb(
            0,
            colorOnSurface shr 16 and 255,
            colorOnSurface shr 8 and 255,
            colorOnSurface and 255
        )
    }

    /**
     * The status bar is painted through binding.statusBarView in black, and the navigation bar
     * uses the surface color.
     */
    override fun immersionBar() {
        ImmersionBar.with(this, false)
            .statusBarView(binding.statusBarView)
            .statusBarColorInt(getColorCompat(R.color.md_black))
            .navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            .autoDarkModeEnable(true)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The block runs once the fragment is resumed and suspends while it is not, so the request
        // is not made while the fragment is merely created.
        lifecycleScope.launchWhenResumed {
            viewModel.getProductInfo(args.productType, args.productId)
        }
    }

    override fun initData() {
        // When the product turns out to be already bought, this page is popped first and then the
        // function is opened, so back navigation does not return to the purchase screen.
        viewModel.hasBoughtEvent.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { functionType ->
            findNavController().navigateUp()
            needLoginFunctionClick(true, functionType = functionType, functionId = args.productId)
        }

        // 主页数据
        viewModel.uiState.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { uiState ->
            binding.topAppBar.title = uiState.productName
            // The banner adapter starts with an empty list; this call supplies the images.
            binding.bannerImages.setDatas(uiState.productImages)
            binding.tvProductTitle.text = uiState.productName
            binding.tvProductDesc.text = uiState.productDesc
            binding.ivPlay.isVisible = uiState.isVideo
            // A null validity hides the line entirely rather than showing a formatted empty value.
            if (uiState.productValidTime == null) {
                binding.tvValidTime.isGone = true
            } else {
                binding.tvValidTime.isVisible = true
                binding.tvValidTime.text = getString(
                    R.string.product_buy_valid_time,
                    uiState.productValidTime
                )
            }
            // Activity status decides which price is shown as actual, whether a struck-through
            // original price or a countdown appears, and which background set the price block and
            // buttons use.
            when (uiState.activityStatus) {
                ActivityStatus.IN_PROGRESS -> {
                    binding.tvActualPrice.text = "￥${uiState.productActivityPrice}"
                    // The builder is empty, so start1 is 0 and the strikethrough covers the whole
                    // "￥" original price.
                    val spannableStringBuilder=SpannableStringBuilder()
                    val mSpan= StrikethroughSpan()
                    val start1=spannableStringBuilder.length
                    spannableStringBuilder.append("￥${uiState.productOriginalPrice}")
                    spannableStringBuilder.setSpan(mSpan,start1,spannableStringBuilder.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    // Wraps the builder in an immutable SpannedString before handing it to the
                    // TextView.
                    binding.tvOriginalPrice.text = SpannedString(spannableStringBuilder)
                    binding.tvActivityPreview.isGone = true
                    binding.tvOriginalPrice.isVisible = true
                    binding.tvActivityTitle.isVisible = true
                    binding.tvCountDown.isVisible = true
                    binding.tvReceiveCoupon.isGone = true
                    binding.bgPriceInfo.setBackgroundResource(R.drawable.product_buy_activity_bg)
                    binding.btnCustomerService.setBackgroundResource(R.drawable.btn_product_activity_service_bg)
                    binding.btnBuy.setBackgroundResource(R.drawable.btn_product_activity_buy_bg)
                }
                // Before the activity starts, the normal price is shown as actual, and a preview
                // line gives the start time and the upcoming activity price.
                ActivityStatus.Preview -> {
                    binding.tvActualPrice.text = "￥${uiState.productOriginalPrice}"
                    // Package products reuse tvOriginalPrice to show the summed total price
                    // instead of a struck-through price.
                    if (args.productType == PaidProductType.PACKAGE) {
                        binding.tvOriginalPrice.isVisible = true
                        binding.tvOriginalPrice.text = getString(R.string.product_buy_package_total_price, uiState.productTotalPrice)
                    } else {
                        binding.tvOriginalPrice.isGone = true
                    }
                    binding.tvActivityPreview.isVisible = true
                    binding.tvActivityTitle.isGone = true
                    binding.tvCountDown.isGone = true
                    binding.tvReceiveCoupon.isVisible = uiState.hasCoupons
                    binding.tvActivityPreview.text = getString(
                        R.string.product_buy_activity_preview, uiState.activityStartAt, uiState.productActivityPrice
                    )
                    binding.bgPriceInfo.setBackgroundResource(R.drawable.product_buy_normal_bg)
                    binding.btnCustomerService.setBackgroundResource(R.drawable.btn_product_normal_service_bg)
                    binding.btnBuy.setBackgroundResource(R.drawable.btn_product_normal_buy_bg)
                }
                // While loading, all activity-related views and backgrounds are cleared;
                // tvActualPrice keeps whatever text it had.
                ActivityStatus.LOADING -> {
                    binding.tvActivityPreview.isGone = true
                    binding.tvOriginalPrice.isGone = true
                    binding.tvActivityTitle.isGone = true
                    binding.tvCountDown.isGone = true
                    binding.tvReceiveCoupon.isGone = true
                    binding.bgPriceInfo.background = null
                    binding.btnCustomerService.setBackgroundResource(0)
                    binding.btnBuy.setBackgroundResource(0)
                }
                ActivityStatus.NONE -> {
                    binding.tvActualPrice.text = "￥${uiState.productOriginalPrice}"
                    if (args.productType == PaidProductType.PACKAGE) {
                        binding.tvOriginalPrice.isVisible = true
                        binding.tvOriginalPrice.text = getString(R.string.product_buy_package_total_price, uiState.productTotalPrice)
                    } else {
                        binding.tvOriginalPrice.isGone = true
                    }
                    binding.tvActivityPreview.isGone = true
                    binding.tvActivityTitle.isGone = true
                    binding.tvCountDown.isGone = true
                    binding.tvReceiveCoupon.isVisible = uiState.hasCoupons
                    binding.bgPriceInfo.setBackgroundResource(R.drawable.product_buy_normal_bg)
                    binding.btnCustomerService.setBackgroundResource(R.drawable.btn_product_normal_service_bg)
                    binding.btnBuy.setBackgroundResource(R.drawable.btn_product_normal_buy_bg)
                }
                else -> {}
            }
            // HTML content is loaded with a null base URL, so relative links inside it have no
            // base; a blank content leaves the previous page in place.
            if (uiState.productContent.isNotBlank()) {
                agentWeb.urlLoader.loadDataWithBaseURL(null, uiState.productContent, "text/html", "utf-8", null)
            }
            // The package card shows only when the list has items; a null list and an empty list
            // both hide it.
            if (uiState.packageProducts.isNullOrEmpty()) {
                binding.cvPackage.isGone = true
            } else {
                binding.cvPackage.isVisible = true
                packageAdapter?.update(uiState.packageProducts)
            }
            // The empty-state view is shown only when the current recommended list is empty.
            adapter.submitList(uiState.recommendProducts)
            binding.tvEmptyState.isGone = uiState.recommendProducts.isNotEmpty()
        }

        // 倒计时
        viewModel.countDownEvent.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { event ->
            binding.tvCountDown.text = getString(R.string.product_buy_count_down, event.timeStr)
            when (event) {
                is ProductBuyCountDownEvent.AlmostOver -> {
                }
                is ProductBuyCountDownEvent.Normal -> {
                }
                is ProductBuyCountDownEvent.Over -> {
                }
            }
        }

        // 详情展开
        viewModel.contentExpand.observe(viewLifecycleOwner, Lifecycle.State.STARTED) {
            // Expanded uses match-parent width with wrap-content height (-1, -2); collapsed fixes
            // the web view at 100 dp, cutting off longer content.
            if (it) {
                binding.ivArrow.setImageResource(R.drawable.ic_arrow_up)
                agentWeb.webCreator.webView.layoutParams = FrameLayout.LayoutParams(-1, -2)
            } else {
                binding.ivArrow.setImageResource(R.drawable.ic_arrow_down)
                agentWeb.webCreator.webView.layoutParams = FrameLayout.LayoutParams(-1, dp2px(100))
            }
        }

        // 状态保存
        viewModel.lastScrollY.observe(viewLifecycleOwner, Lifecycle.State.STARTED) {
            // The toolbar is restored immediately. The scroll itself is applied 100 ms later in
            // the view lifecycle scope, so it is dropped if the view is destroyed first. Setting
            // scrollY then also fires onScrollChange.
            setToolbarState(it)
            viewLifecycleScope.launch {
                delay(100)
                binding.scrollView.scrollY = it
            }
        }

        // The web view is attached to webViewContainer at full width and wrap-content height; the
        // contentExpand observer later replaces these layout params.
        agentWeb =
            AgentWeb
                .with(this)
                .setAgentWebParent(binding.webViewContainer, FrameLayout.LayoutParams(-1, -2))
                .closeIndicator()
                .setWebViewClient(object : WebViewClient() {})
                .setWebChromeClient(object : WebChromeClient() {})
                .createAgentWeb()
                .ready()
                .get()
        // Hides the web view's own scrollbars, since the outer NestedScrollView does the
        // scrolling.
        agentWeb.webCreator.webView.setScrollBarSize(0)

        // Each banner item is an image URL string loaded into the holder's ImageView with Coil.
        binding.bannerImages
            .setAdapter(
                object : BannerImageAdapter<String>(emptyList()) {
                    override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
                        holder.imageView.load(data)
                    }
                },
            )
            .addBannerLifecycleObserver(viewLifecycleOwner)
            .setIndicator(CircleIndicator(requireContext()))
            .setOnBannerListener { _, _ ->
            }

        // The package list is wired up only for PACKAGE products, which matches packageAdapter
        // staying null otherwise.
        if (args.productType == PaidProductType.PACKAGE) {
            packageAdapter =
                GroupieAdapter().apply {
                    setOnItemClickListener { item, _ ->
                        if (item is PackageProductItem) {
                            // Maps the item's prType code to a FunctionType; any code other than
                            // 1, 2, 3 or 5 makes the click do nothing.
                            val type = when (item.item.prType) {
                                1 -> FunctionType.BOOKLET
                                2 -> FunctionType.VIDEO
                                3 -> FunctionType.REAL_EXAM
                                5 -> FunctionType.PACKAGE
                                else -> return@setOnItemClickListener
                            }
                            // Package items go through functionClick, while recommended items
                            // below go through needLoginFunctionClick.
                            functionClick(isBought = item.item.isBought == 1, functionType = type, functionId = item.item.id)
                        }
                    }
                }
            binding.rvPackage.adapter =
                packageAdapter
        }
        adapter = RecommendProductAdapter()
        binding.rvRecommendProduct.adapter = adapter
        binding.rvRecommendProduct.addItemDecoration(MaterialDividerItemDecoration(requireContext(), MaterialDividerItemDecoration.VERTICAL))
        adapter.setOnItemClickListener { _, item, _ ->
            val type = when (item.type) {
                1 -> FunctionType.BOOKLET
                2 -> FunctionType.VIDEO
                5 -> FunctionType.PACKAGE
                else -> return@setOnItemClickListener
            }
            needLoginFunctionClick(item.isBought == 1, functionType = type, functionId = item.id)
        }
        // Nested scrolling lets the refresh layout cooperate with the NestedScrollView, and
        // load-more asks the ViewModel for the next page.
        binding.srlRecommendProduct.setEnableNestedScroll(true)
        binding.srlRecommendProduct.setOnLoadMoreListener {
            viewModel.loadMoreData()
        }
        // The content section label depends on the product type from the navigation args; other
        // types keep the layout's default label.
        when (args.productType) {
            PaidProductType.BOOKLET -> {
                binding.tvProductContentLabel.setText(R.string.product_buy_booklet_content)
            }
            PaidProductType.PACKAGE -> {
                binding.tvProductContentLabel.setText(R.string.product_buy_package_content)
            }
            PaidProductType.REAL_EXAM -> {
                binding.tvProductContentLabel.setText(R.string.product_buy_exam_content)
            }
            PaidProductType.VIDEO -> {
                binding.tvProductContentLabel.setText(R.string.product_buy_video_content)
            }
            else -> {}
        }
        binding.scrollView.setOnScrollChangeListener(this)
        clickOn(
            binding.tvReceiveCoupon,
            binding.btnCustomerService,
            binding.btnBuy,
            binding.ivArrow,
            binding.ivPlay,
        )
    }

    /**
     * Dispatches clicks for the views registered with clickOn in initData, chosen by view id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_buy -> {
                // Payment receives the same product type and id that this page was opened with.
                findNavController().navigate(
                    ProductBuyFragmentDirections.actionGlobalProductPaymentFragment(
                        productType = args.productType, productId = args.productId
                    ),
                )
            }
            // Shows the app-wide helpline numbers as a bottom list, and the picked entry is passed
            // to the dialer.
            R.id.btn_customer_service -> {
                // 拨打客服电话
                XPopup.Builder(requireContext())
                    .isDestroyOnDismiss(true)
                    .asBottomList(
                        getString(R.string.customer_service_title),
                        MyApp.instance.helplines,
                    ) { _, text ->
                        openDial(text)
                    }.show()
            }
            R.id.tv_receive_coupon -> {
                showCouponPopup()
            }
            R.id.iv_arrow -> {
                viewModel.toggleExpandContent()
            }
            R.id.iv_play -> {
                // The play icon does not start playback; it only shows an informational popup.
                toastPopup(R.string.product_buy_video_not_bought_title, R.string.product_buy_video_not_bought_content)
            }
        }
    }

    /**
     * The popup is destroyed on dismiss, so each tap builds a new ReceiveCouponPopup bound to this
     * fragment.
     */
    private fun showCouponPopup() {
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .asCustom(ReceiveCouponPopup(this))
            .show()
    }

    override fun onResume() {
        super.onResume()
        // Forwards the resume to the web view, after the fragment itself has resumed.
        agentWeb.webLifeCycle.onResume()
    }

    override fun onPause() {
        // The web view is paused before the fragment's own onPause runs.
        agentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // The web view is destroyed and the scroll position is saved while binding is still read,
        // before super.onDestroyView; the value comes back through lastScrollY.
        agentWeb.webLifeCycle.onDestroy()
        viewModel.setLastScrollY(binding.scrollView.scrollY)
        super.onDestroyView()
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Recomputes only while the new or the old position is within scrollHeight. A fling from
        // 200 to 300 with scrollHeight 220 clamps to 220, leaving the bar fully opaque, and later
        // scrolls beyond that point skip the work.
        if (scrollY <= scrollHeight || oldScrollY <= scrollHeight) {
            setToolbarState(minOf(scrollHeight, scrollY))
        }
    }

    /**
     * Background and title alpha rise linearly from 0 to 255 across scrollHeight. The icon fades
     * out white over the first half, then fades in the onSurface color over the second half. For
     * example, with scrollHeight 220 an offset of 55 gives a white icon at alpha 128, 110 gives
     * alpha 0, 165 gives an onSurface icon at 128 and a background at 191, and 220 gives
     * everything at 255.
     */
    private fun setToolbarState(scrollY: Int) {
        val offset = min(scrollHeight, scrollY)
        if (offset <= scrollHeight / 2) {
            // scrollHeight / 2 is integer division, so an odd height is truncated before the float
            // division.
            val alpha = 255 - (255 * (offset.toFloat() / (scrollHeight / 2))).toInt()
            binding.topAppBar.setNavigationIconTint(alpha shl 24 or iconColor1)
        } else {
            val alpha = 255 - (255 * ((scrollHeight - offset).toFloat() / (scrollHeight / 2))).toInt()
            binding.topAppBar.setNavigationIconTint(alpha shl 24 or iconColor2)
        }
        // Kotlin's infix shl and or bind after the arithmetic and evaluate left to right, so this
        // is ((255 * offset / scrollHeight) shl 24) or bgColor.
        binding.topAppBar.setBackgroundColor((255 * offset) / scrollHeight shl 24 or bgColor)
        binding.topAppBar.setTitleTextColor((255 * offset) / scrollHeight shl 24 or titleColor)
    }
}
