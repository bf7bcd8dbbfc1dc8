/*
 * Shows one driving school's details from a view model and lets the user bind to or unbind from
 * that school. The school id comes from the navigation arguments. Loading starts in onCreate, and
 * the uiState observer then fills the banner, labels, phone, address, HTML description and
 * environment image list. Scroll position drives the app bar's fade from transparent to solid, and
 * the last scroll offset is saved in the view model so a recreated view can restore it. A
 * successful bind or unbind returns to the school list and posts a refresh event.
 */
package com.brilavio.carjiji.me.coach.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.lxj.xpopup.XPopup
import com.dorritix.extensions.FlowBus
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.dp2px
import com.dorritix.extensions.getColorCompat
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.observe
import com.dorritix.extensions.openDial
import com.dorritix.extensions.viewLifecycleScope
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.event.RefreshSchoolEvent
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.common.util.CoilImageLoader
import com.brilavio.carjiji.databinding.FragmentSchoolDetailBinding
import com.brilavio.carjiji.databinding.ItemSchoolEnvironmentBinding
import com.brilavio.carjiji.me.coach.adapter.SchoolEnvironmentAdapter
import com.brilavio.carjiji.me.coach.viewmodel.SchoolDetailUiEvent
import com.brilavio.carjiji.me.coach.viewmodel.SchoolDetailViewModel
import kotlinx.coroutines.launch

/**
 * 驾校详情页
 */
class SchoolDetailFragment : BaseViewModelAppBarFragment<FragmentSchoolDetailBinding, SchoolDetailViewModel>(),
    View.OnClickListener, NestedScrollView.OnScrollChangeListener {

    private val args: SchoolDetailFragmentArgs by navArgs()
    /**
     * Scroll distance over which the app bar goes from fully transparent to fully opaque.
     */
    private val scrollHeight by lazy { resources.getDimensionPixelSize(R.dimen.dp_220) }
    private val colorSurface by lazy { getMaterialColor(R.attr.colorSurface) }
    private val colorOnSurface by lazy { getMaterialColor(R.attr.colorOnSurface) }
    private val bgColor by lazy {
        // Surface RGB with alpha 0, so setToolbarState can OR an alpha byte into bits 24 to 31.
        Color.argb(0, colorSurface shr 16 and 0xff, colorSurface shr 8 and 0xff, colorSurface and 0xff)
    }
    private val titleColor by lazy {
        // OnSurface RGB with alpha 0, used as the base colour for the title text.
        Color.argb(0, colorOnSurface shr 16 and 0xff, colorOnSurface shr 8 and 0xff, colorOnSurface and 0xff)
    }
    /**
     * Plain white RGB with no alpha byte, used as the icon tint near the top of the page.
     */
    private val iconColor1 = 0xFFFFFF
    /**
     * OnSurface RGB with alpha 0, used as the icon tint once the bar has mostly faded in.
     */
    private val iconColor2 by lazy {
        Color.argb(0, colorOnSurface shr 16 and 0xff, colorOnSurface shr 8 and 0xff, colorOnSurface and 0xff)
    }
    private lateinit var adapter: SchoolEnvironmentAdapter
    private lateinit var agentWeb: AgentWeb

    /**
     * State held here outlives the view, which is why the scroll position and expand state are
     * stored here.
     */
    override val viewModel: SchoolDetailViewModel by viewModels()

    override fun immersionBar() {
        ImmersionBar.with(this, false).apply {
            // The statusBarView is given a black colour so the status bar stays readable over the
            // banner while the app bar is transparent.
            statusBarView(binding.statusBarView)
            statusBarColorInt(getColorCompat(R.color.md_black))
            navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            autoDarkModeEnable(true)
        }.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate is not rerun when only the view is recreated, so the school is fetched once per
        // fragment instance, after it first resumes.
        lifecycleScope.launchWhenResumed { viewModel.getSchoolInfo(args.schoolId) }
    }

    override fun initData() {
        // 观察UI数据状态
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            binding.topAppBar.title = uiState.name
            binding.bannerImages.setDatas(uiState.images)
            binding.tvName.text = uiState.name
            // Only the first three labels are shown. With two labels, label 3 is hidden, and any
            // labels after the third are dropped.
            if (uiState.labels.isNullOrEmpty()) {
                binding.tvLabel1.isVisible = false
                binding.tvLabel2.isVisible = false
                binding.tvLabel3.isVisible = false
            } else {
                when (uiState.labels.size) {
                    1 -> {
                        binding.tvLabel1.isVisible = true
                        binding.tvLabel2.isVisible = false
                        binding.tvLabel3.isVisible = false
                        binding.tvLabel1.text = uiState.labels[0]
                    }
                    2 -> {
                        binding.tvLabel1.isVisible = true
                        binding.tvLabel2.isVisible = true
                        binding.tvLabel3.isVisible = false
                        binding.tvLabel1.text = uiState.labels[0]
                        binding.tvLabel2.text = uiState.labels[1]
                    }
                    else -> {
                        binding.tvLabel1.isVisible = true
                        binding.tvLabel2.isVisible = true
                        binding.tvLabel3.isVisible = true
                        binding.tvLabel1.text = uiState.labels[0]
                        binding.tvLabel2.text = uiState.labels[1]
                        binding.tvLabel3.text = uiState.labels[2]
                    }
                }
            }
            binding.tvPhone.text = getString(R.string.school_detail_phone, uiState.phone)
            binding.tvAddress.text = uiState.address
            // A blank description skips the load, so the web view keeps whatever it last showed.
            if (!uiState.content.isNullOrBlank()) {
                agentWeb.urlLoader.loadDataWithBaseURL(null, uiState.content, "text/html", "utf-8", null)
            }
            adapter.submitList(uiState.environmentImages)
            binding.tvEmptyState.isVisible = uiState.environmentImages.isEmpty()
            // A null isBind hides the whole bottom bar. True shows "disassociate" with a muted
            // tint, and false shows "associate" with the button's default tint.
            if (uiState.isBind != null) {
                if (uiState.isBind) {
                    binding.llBottom.isVisible = true
                    binding.btnAssociate.setText(R.string.school_detail_disassociate)
                    binding.btnAssociate.backgroundTintList =
                        ColorStateList.valueOf(getMaterialColor(R.attr.colorOnSurface4))
                } else {
                    binding.llBottom.isVisible = true
                    binding.btnAssociate.setText(R.string.school_detail_associate)
                    binding.btnAssociate.backgroundTintList = null
                }
            } else {
                binding.llBottom.isVisible = false
            }
        }

        // 观察UI事件状态
        viewModel.uiEvent.observe(viewLifecycleOwner) { uiEvent ->
            when (uiEvent) {
                is SchoolDetailUiEvent.BindSucceed -> {
                    // Both outcomes pop back to mySchoolFragment, keeping that entry, then post
                    // the event that asks the school list to refresh.
                    findNavController().popBackStack(R.id.mySchoolFragment, false)
                    FlowBus.post(RefreshSchoolEvent::class.java, RefreshSchoolEvent())
                }
                is SchoolDetailUiEvent.UnbindSucceed -> {
                    findNavController().popBackStack(R.id.mySchoolFragment, false)
                    FlowBus.post(RefreshSchoolEvent::class.java, RefreshSchoolEvent())
                }
            }
        }

        // 观察详情内容是否展开
        viewModel.contentExpand.observe(viewLifecycleOwner) { expand ->
            if (expand) {
                // Expanded gives the web view wrap_content height, and collapsed clips it to
                // 100dp. ivArrow shows which state is active.
                binding.ivArrow.setImageResource(R.drawable.ic_arrow_up)
                agentWeb.webCreator.webView.layoutParams =
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            } else {
                binding.ivArrow.setImageResource(R.drawable.ic_arrow_down)
                agentWeb.webCreator.webView.layoutParams =
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dp2px(100))
            }
        }

        // 观察最后一次滚动Y轴位置
        viewModel.lastScrollY.observe(viewLifecycleOwner) { scrollY ->
            setToolbarState(scrollY)
            // 恢复上次滚动位置
            viewLifecycleScope.launch {
                // The offset saved in onDestroyView is reapplied to both the app bar colours and
                // the scroll view.
                binding.scrollView.scrollTo(0, scrollY)
            }
        }

        // 初始化网页
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.webViewContainer, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            .closeIndicator()
            .setWebViewClient(object : WebViewClient() {})
            .setWebChromeClient(object : WebChromeClient() {})
            .createAgentWeb().ready().get()
        // Hides the web view's own scrollbar, since the page scrolls inside the outer
        // NestedScrollView.
        agentWeb.webCreator.webView.scrollBarSize = 0

        // 初始化轮播图
        binding.bannerImages.setAdapter(object : BannerAdapter<String, RecyclerView.ViewHolder>(emptyList()) {
            // Each banner page is a full-size, centre-cropped ImageView, and Coil loads the page's
            // URL string into it.
            override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val imageView = ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
                return object : RecyclerView.ViewHolder(imageView) {}
            }

            override fun onBindView(holder: RecyclerView.ViewHolder, data: String, position: Int, size: Int) {
                (holder.itemView as ImageView).load(data)
            }
        })
            .addBannerLifecycleObserver(viewLifecycleOwner)
            .setIndicator(CircleIndicator(requireContext()))
            .setOnBannerListener { _, _ -> }

        // 初始化环境图片RecyclerView
        adapter = SchoolEnvironmentAdapter()
        binding.rvEnvironment.adapter = adapter
        // Opens a full-screen viewer over the environment image list. The viewer starts at the
        // tapped item, using its thumbnail as the source view.
        adapter.setOnItemClickListener { itemView, _, position ->
            XPopup.Builder(requireContext())
                .isDestroyOnDismiss(true)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .asImageViewer(
                    ItemSchoolEnvironmentBinding.bind(itemView).ivCover,
                    position,
                    viewModel.uiState.value.environmentImages,
                    { popupView, pos ->
                        popupView.updateSrcView(
                            ItemSchoolEnvironmentBinding.bind(binding.rvEnvironment.getChildAt(pos)).ivCover
                        )
                    },
                    CoilImageLoader()
                )
                .isShowSaveButton(false)
                .show()
        }

        binding.scrollView.setOnScrollChangeListener(this)
        // Routes all three views to onClick below.
        clickOn(binding.tvPhone, binding.ivArrow, binding.btnAssociate)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_phone -> {
                // Offers the school's phone number as a single-item bottom list, and tapping it
                // opens the dialer with that number.
                XPopup.Builder(requireContext())
                    .isDestroyOnDismiss(true)
                    .asBottomList(
                        getString(R.string.school_detail_phone_call),
                        arrayOf(viewModel.uiState.value.phone),
                        { _, text -> openDial(text) }
                    ).show()
            }
            R.id.iv_arrow -> { viewModel.toggleExpandContent() }
            R.id.btn_associate -> {
                // Nothing happens while isBind is null. Otherwise the button asks to confirm the
                // opposite of the current binding.
                viewModel.uiState.value.isBind?.let {
                    if (it) {
                        unbind()
                    } else {
                        bind()
                    }
                }
            }
        }
    }

    /**
     * 绑定
     */
    private fun bind() {
        // Binding runs only after the user confirms. The view model then reports the result as a
        // BindSucceed event.
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .asConfirm(
                null, getString(R.string.school_detail_associate_message),
                getString(R.string.action_cancel),
                getString(R.string.action_confirm),
                { viewModel.bind(args.schoolId) }, null, false
            )
            .show()
    }

    /**
     * 解绑
     */
    private fun unbind() {
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .asConfirm(
                null,
                getString(R.string.school_detail_disassociate_message),
                getString(R.string.action_cancel),
                SpannedString(SpannableStringBuilder().apply {
                    val red = getMaterialColor(R.attr.mdRed)
                    // The builder is empty, so start is 0. Arguments are evaluated left to right,
                    // so length is read before append. append returns the builder, so the end is
                    // the confirm text's length, and the span colours that whole label red.
                    setSpan(ForegroundColorSpan(red), length, append(getString(R.string.action_confirm)).length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }),
                { viewModel.unbind(args.schoolId) },
                null,
                false
            )
            .show()
    }

    override fun onResume() {
        super.onResume()
        // The web view is resumed and paused with the fragment, and pausing happens before
        // super.onPause.
        agentWeb.webLifeCycle.onResume()
    }

    override fun onPause() {
        agentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // The scroll offset is read while binding still holds the view, and stored so the next
        // view for this fragment can restore it.
        agentWeb.webLifeCycle.onDestroy()
        viewModel.setLastScrollY(binding.scrollView.scrollY)
        super.onDestroyView()
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Updates whenever the new or old offset is inside the fade range. A fast scroll that
        // jumps past the threshold still gets one final update, clamped to scrollHeight, so the
        // bar ends fully opaque.
        if (scrollY <= scrollHeight || oldScrollY <= scrollHeight) {
            val scroll = minOf(scrollHeight, scrollY)
            setToolbarState(scroll)
        }
    }

    private fun setToolbarState(scrollY: Int) {
        // Values above scrollHeight are clamped, so this also works for restored offsets beyond
        // the fade range.
        val scroll = minOf(scrollHeight, scrollY)
        // In the first half the white icon fades out. In the second half the onSurface icon fades
        // in. If scrollHeight were 660, scroll 165 gives white at alpha 128, 330 gives alpha 0,
        // and 495 gives onSurface at alpha 128.
        if (scroll <= scrollHeight / 2) {
            val alpha = 255 - (255 * (scroll.toFloat() / (scrollHeight / 2))).toInt()
            binding.topAppBar.setNavigationIconTint(iconColor1 or (alpha shl 24))
        } else {
            val alpha = 255 - (255 * ((scrollHeight - scroll).toFloat() / (scrollHeight / 2))).toInt()
            binding.topAppBar.setNavigationIconTint(iconColor2 or (alpha shl 24))
        }
        // Multiplication and division bind tighter than infix shl, so the alpha is
        // 255*scroll/scrollHeight. It rises in a straight line, for example 127 at half of
        // scrollHeight, and the title fades the same way.
        binding.topAppBar.setBackgroundColor(bgColor or (255 * scroll / scrollHeight shl 24))
        binding.topAppBar.setTitleTextColor(titleColor or (255 * scroll / scrollHeight shl 24))
    }
}
