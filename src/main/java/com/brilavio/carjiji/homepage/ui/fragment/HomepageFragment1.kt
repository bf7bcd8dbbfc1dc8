/*
 * Builds the home screen: a top bar with city and practice progress, a carousel banner, a widget
 * grid followed by a "more" cell, lesson shortcut buttons and the licence bubble popup. onCreate
 * subscribes to app-wide FlowBus events (widget updates, login, city and licence switches, the
 * sticky activity popup event) and forwards each one to HomepageViewModel1. initData then observes
 * the view model's state and fills the views from it. Pull-to-refresh and the automatic refresh
 * once resumed both end in viewModel.loadData. Clicks that may need a login or purchase go through
 * RenewalProductViewModel, whose events come back to the renewalEvent observer. onResume and
 * onPause set the page-current flag that showActivityPopup checks before it shows anything.
 */
package com.brilavio.carjiji.homepage.ui.fragment

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.location.Criteria
import android.location.Geocoder
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import coil.load
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.dorritix.extensions.FlowBus
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getColorCompat
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.observe
import com.dorritix.extensions.toast
import com.dorritix.extensions.viewLifecycleScope
import com.brilavio.carjiji.MainGraphDirections
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.event.LoadActivityPopupEvent
import com.brilavio.carjiji.common.event.LoginEvent
import com.brilavio.carjiji.common.event.SwitchBottomNavEvent
import com.brilavio.carjiji.common.event.SwitchCityEvent
import com.brilavio.carjiji.common.event.SwitchLessonNavEvent
import com.brilavio.carjiji.common.event.SwitchLicenseEvent
import com.brilavio.carjiji.common.event.UpdateHomeWidgetEvent
import com.brilavio.carjiji.common.model.CarouselItem
import com.brilavio.carjiji.common.model.PopupItem
import com.brilavio.carjiji.common.ui.dialog.ActivityPopup
import com.brilavio.carjiji.common.ui.fragment.base.BaseRefreshViewModelFragment
import com.brilavio.carjiji.common.ui.fragment.base.FunctionType
import com.brilavio.carjiji.common.util.LocationUtils
import com.brilavio.carjiji.common.viewmodel.RenewalProductUiEvent
import com.brilavio.carjiji.common.viewmodel.RenewalProductViewModel
import com.brilavio.carjiji.common.viewmodel.SearchType
import com.brilavio.carjiji.databinding.FragmentHomepage1Binding
import com.brilavio.carjiji.databinding.PopupLicenseBubbleAttachBinding
import com.brilavio.carjiji.homepage.ui.adapter.WidgetHomepageAdapter
import com.brilavio.carjiji.homepage.ui.adapter.WidgetMoreAdapter
import com.brilavio.carjiji.homepage.viewmodel.HomepageViewModel1
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnBannerListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

/**
 * onClick below picks its action by view id, and the ids it handles are those of the nine views
 * passed to clickOn at the end of initData.
 */
class HomepageFragment1 : BaseRefreshViewModelFragment<FragmentHomepage1Binding, HomepageViewModel1>(),
    View.OnClickListener {

    /**
     * Assigned in initData each time a view is created, since the RecyclerView it feeds belongs to
     * that view.
     */
    private lateinit var widgetAdapter: WidgetHomepageAdapter
    override val viewModel: HomepageViewModel1 by viewModels()
    /**
     * Scoped to this fragment; it is used only to decide whether the real mock exam can be opened,
     * and it answers through renewalEvent.
     */
    private val renewalViewModel: RenewalProductViewModel by viewModels()

    /**
     * Fulfils the base class's abstract refresh layout with the SmartRefreshLayout from the
     * current binding, so it is valid only while a view exists.
     */
    override val refreshLayout: SmartRefreshLayout
        get() = binding.srlHomepage

    /**
     * Status and navigation bars both take the theme's colorSurface, and titleBar lets
     * ImmersionBar keep topAppBar clear of the status bar.
     */
    override fun immersionBar() = ImmersionBar.with(this, false).run {
        titleBar(binding.topAppBar)
        statusBarColorInt(getMaterialColor(R.attr.colorSurface))
        navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
        autoDarkModeEnable(true)
        init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These observers are tied to the fragment's own lifecycle at CREATED rather than to
        // viewLifecycleOwner, so each one is registered once per fragment instance and not again
        // on every view recreation.
        FlowBus.observe<UpdateHomeWidgetEvent>(
            owner = this,
            state = Lifecycle.State.CREATED,
            onEvent = { event ->
                // 更新
                viewModel.updateHomeWidgets(event.newWidgets)
            }
        )
        // The practice count reloads at once, but the full reload is deferred with
        // launchWhenResumed, so a login finished on another screen triggers loadData only when
        // this page is back in front.
        FlowBus.observe<LoginEvent>(
            owner = this,
            state = Lifecycle.State.CREATED,
            onEvent = {
                // 更新记录数
                viewModel.loadPractice()
                lifecycleScope.launchWhenResumed {
                    viewModel.loadData()
                }
            }
        )
        // The new city goes to the view model, and the name reaches tvCity through the uiState
        // observer in initData.
        FlowBus.observe<SwitchCityEvent>(
            owner = this,
            state = Lifecycle.State.CREATED,
            onEvent = { event ->
                viewModel.updateCity(event.city)
            }
        )
        FlowBus.observe<SwitchLicenseEvent>(
            owner = this,
            state = Lifecycle.State.CREATED,
            onEvent = { event ->
                // Also posted when the first sync has brought the licence: banner and widgets load
                // with the practice, since a refresh run before it found no licence to load.
                viewModel.setCurrentLicenseId(event.newLicenseId)
                viewModel.loadData()
            }
        )
        // Sticky, so an activity popup event posted before this fragment subscribed still reaches
        // it and starts loadActivityPopup.
        FlowBus.observeSticky<LoadActivityPopupEvent>(
            owner = this,
            state = Lifecycle.State.CREATED,
            onEvent = {
                viewModel.loadActivityPopup()
            }
        )

        // 刷新页面
        lifecycleScope.launchWhenResumed {
            // Deferred until resumed because the binding only exists after the view is created;
            // autoRefresh starts the refresh listener set in initData, which calls loadData.
            binding.srlHomepage.autoRefresh()
        }
    }

    /**
     * Runs with a live view: it registers the observers first, then sets up the banner, the widget
     * list, the refresh listener and the click targets.
     */
    override fun initData() {
        // 响应需要登录的点击事件
        renewalViewModel.renewalEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is RenewalProductUiEvent.NeedLogin -> {
                    needLogin()
                }
                is RenewalProductUiEvent.CanUse -> {
                    // CanUse passes true and UnPaid passes false as the first argument, each with
                    // the product type and id carried by the event.
                    needLoginFunctionClick(true, event.productType, event.productId)
                }
                is RenewalProductUiEvent.UnPaid -> {
                    needLoginFunctionClick(false, event.productType, event.productId)
                }
            }
        }

        // 顶部区域
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            binding.tvCity.text = uiState.cityName
            // Shown as done/all, for example 12/500, and the same two numbers set the progress
            // bar's max and progress, so with allCount 0 the bar's max is 0.
            binding.tvPractice.text = "${uiState.doneCount}/${uiState.allCount}"
            binding.piProgress.max = uiState.allCount
            binding.piProgress.progress = uiState.doneCount
        }
        // 小部件
        viewModel.myWidgets.observe(viewLifecycleOwner) {
            widgetAdapter.submitList(it)
        }

        // 轮播图
        viewModel.carouselItems.observe(viewLifecycleOwner) {
            binding.bannerHomepage.setDatas(it)
        }

        // 弹窗活动
        viewModel.pendingPopupItem.observe(viewLifecycleOwner, Lifecycle.State.RESUMED) {
            if (it != null) {
                showActivityPopup(it)
            }
        }

        // 初始化Banner
        binding.bannerHomepage.setAdapter(object : BannerImageAdapter<CarouselItem>(emptyList()) {
            // Each slide loads its fullUrl with Coil; a click on a slide passes linkType, isBought
            // == 1, type and cid to functionClick.
            override fun onBindView(holder: BannerImageHolder, data: CarouselItem, position: Int, size: Int) {
                holder.imageView.load(data.fullUrl)
            }
        })
            .addBannerLifecycleObserver(viewLifecycleOwner)
            .setIndicator(binding.indicatorHomepage, false)
            .setOnBannerListener(OnBannerListener<CarouselItem> { data, _ ->
                functionClick(data.linkType, data.isBought == 1, data.type, data.cid)
            })

        // 初始化小部件
        // 设置填充
        val decoration = SpacingItemDecoration(
            Spacing(
                resources.getDimensionPixelSize(R.dimen.dp_200),
                resources.getDimensionPixelSize(R.dimen.dp_30),
                Rect(
                    resources.getDimensionPixelSize(R.dimen.dp_30),
                    0,
                    resources.getDimensionPixelSize(R.dimen.dp_30),
                    0
                )
            )
        )
        // Spacing is given dp_200 and dp_30 between items, plus an edge Rect of dp_30 on the left
        // and right and nothing on top and bottom. Each new view's RecyclerView gets one
        // decoration.
        binding.rvWidget.addItemDecoration(decoration)
        // 添加适配器
        widgetAdapter = WidgetHomepageAdapter()
        // The "more" cell follows the widgets and opens the widget editor. Its row has no data:
        // update gives it the Unit item that its bind and click need.
        val moreAdapter = WidgetMoreAdapter().apply {
            update(Unit)
            setOnItemClickListener { _, _, _ ->
                findNavController().navigate(MainGraphDirections.actionGlobalAppWidgetFragment())
            }
        }
        // ConcatAdapter lists moreAdapter's single row after every widget row, so the more cell
        // stays last whatever list myWidgets submits.
        binding.rvWidget.adapter = ConcatAdapter(widgetAdapter, moreAdapter)
        // 点击
        widgetAdapter.setOnItemClickListener { _, item, _ ->
            if (item.type == 2 && item.cid == -1) {
                // A widget with type 2 and cid -1 switches the bottom bar to tab 2, as lesson
                // buttons 2 and 3 do; every other widget goes to widgetClick.
                FlowBus.post(SwitchBottomNavEvent::class.java, SwitchBottomNavEvent(2))
            } else {
                // the lesson cells open for the practice card's lesson
                widgetClick(item, viewModel.lessonId)
            }
        }

        // 设置下拉刷新
        binding.srlHomepage.setOnRefreshListener {
            // Also run by autoRefresh from onCreate, so the first load and every pull-down take
            // the same path.
            viewModel.loadData()
        }

        // 设置点击事件
        clickOn(
            binding.tvSearch,
            binding.tvLicense,
            binding.tvCity,
            binding.btnLessonNav1,
            binding.btnLessonNav2,
            binding.btnLessonNav3,
            binding.btnLessonNav4,
            binding.bgPractice,
            binding.ivRealMock
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_search -> {
                // Search opens with SearchType.HOME, through a global action that works from any
                // destination in the main graph.
                val action = MainGraphDirections.actionGlobalSearchFragment(SearchType.HOME)
                findNavController().navigate(action)
            }
            // The licence bubble is anchored to the tapped view, so it points at tvLicense.
            R.id.tv_license -> {
                // 弹出选择窗口
                showPopup(v)
            }
            R.id.tv_city -> {
                val action = MainGraphDirections.actionGlobalLocationFragment()
                findNavController().navigate(action)

            }
            // Lesson buttons 1 and 4 switch to bottom tab 1, then select its lesson tab 0 (科目一) or
            // 3 (科目四). Buttons 2 and 3 both go to bottom tab 2. The lesson event is sticky, as
            // the Exam tab is created after it is posted.
            R.id.btn_lesson_nav_1 -> {
                // The bottom tab switch is posted before the sticky lesson event, so the lesson
                // index is waiting for the Exam tab when that tab subscribes.
                FlowBus.post(SwitchBottomNavEvent::class.java, SwitchBottomNavEvent(1))
                FlowBus.postSticky(SwitchLessonNavEvent::class.java, SwitchLessonNavEvent(0))
            }
            R.id.btn_lesson_nav_2 -> FlowBus.post(SwitchBottomNavEvent::class.java, SwitchBottomNavEvent(2))
            R.id.btn_lesson_nav_3 -> FlowBus.post(SwitchBottomNavEvent::class.java, SwitchBottomNavEvent(2))
            R.id.btn_lesson_nav_4 -> {
                FlowBus.post(SwitchBottomNavEvent::class.java, SwitchBottomNavEvent(1))
                FlowBus.postSticky(SwitchLessonNavEvent::class.java, SwitchLessonNavEvent(3))
            }
            R.id.iv_real_mock -> {
                // Does nothing until the view model has an exam. Otherwise it sends the price, the
                // literal 3, the id and isMock == 1 to getUserRenewal, and the answer arrives as a
                // renewalEvent.
                val exam = viewModel.exam ?: return
                renewalViewModel.getUserRenewal(exam.price, 3, exam.id, exam.isMock == 1)
            }
            R.id.bg_practice -> {
                // A bookletId of -1 makes the tap a no-op; any other id opens through
                // needLoginFunctionClick with FunctionType.BOOKLET.
                if (viewModel.bookletId == -1) return
                needLoginFunctionClick(true, FunctionType.BOOKLET, viewModel.bookletId)
            }
        }
    }

    /**
     * Holds the popup last built by showActivityPopup, so a second one is not stacked on top and
     * the confirm callback can dismiss it.
     */
    internal var activityPopup: BasePopupView? = null

    /**
     * Asks LocationUtils for a best location under low-power, coarse-accuracy criteria and only
     * logs the coordinates or null; any exception is printed and swallowed.
     */
    private fun location2() {
        try {
            val criteria = Criteria().apply {
                powerRequirement = Criteria.POWER_LOW
                isAltitudeRequired = false
                // 设置方位精度
                bearingAccuracy = Criteria.ACCURACY_FINE
                // 设置定位精度
                accuracy = Criteria.ACCURACY_COARSE
            }
            val location = LocationUtils.getBestLocation(requireContext(), criteria)
            if (location == null) {
                Timber.d(" best location is null")
            } else {
                Timber.d("best location: lat==${location.latitude} lng==${location.longitude}")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * getProviders(true) returns only enabled providers; the network provider wins over GPS when
     * both are on, and with neither the method toasts and stops.
     */
    private fun location() {
        // 获取定位服务
        val locationManager =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // 创建Criteria定位标准
        val criteria = Criteria().apply {
            isAltitudeRequired = false
            isBearingRequired = false
            isCostAllowed = false
            powerRequirement = Criteria.POWER_LOW
            accuracy = Criteria.ACCURACY_COARSE
        }

        // 获取所有可用的Provider
        val providers = locationManager.getProviders(true)
        val provider = when {
            providers.contains(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
            providers.contains(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
            else -> {
                // 没有可用的位置提供器
                toast("provider 获取失败")
                return
            }
        }

        // True when at least one of fine or coarse location is granted, since it negates "both
        // denied"; coarse alone, for example, gives true.
        val isAllGranted = !(ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED)

        if (!isAllGranted) {
            // 没有权限，获取失败
            toast("权限未授权，请先授权定位权限")
            return
        }
        // 开始定位
        val location = locationManager.getLastKnownLocation(provider)

        if (location != null) {
            // 获取经纬度
            val longitude: Double = location.longitude // 经度
            val latitude: Double = location.latitude // 纬度

            Timber.d("location: longitude = $longitude, latitude = $latitude")

            // Geocoding runs on the IO dispatcher because getFromLocation blocks, and in
            // viewLifecycleScope so it is cancelled with the view. A missing Geocoder is only
            // logged. An empty result list makes get(0) throw, which the catch prints. The city
            // found is only logged.
            viewLifecycleScope.launch(Dispatchers.IO) {
                try {
                    if (!Geocoder.isPresent()) {
                        Timber.d("location: 定位不支持")
                    }
                    // 把经纬度转换成地址
                    val addresses = Geocoder(requireContext(), Locale.getDefault()).getFromLocation(
                        latitude,
                        longitude,
                        1
                    )
                    val address = addresses?.get(0)
                    // 获取城市
                    val city = address?.locality
                    Timber.d("location: locality = $city")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        } else {
            // 定位失败
            toast("定位失败")
        }
    }

    /**
     * With isDestroyOnDismiss a fresh bubble is built on each tap; the bubble's colours, radius,
     * shadow and arrow are set in its onCreate.
     */
    private fun showPopup(v: View) {
        val popup: BasePopupView = object: BubbleAttachPopupView(requireContext()) {
            override fun onCreate() {
                super.onCreate()
                // Qualified with the fragment because `this` inside the anonymous popup is the
                // popup view, and getColorCompat is called on the fragment.
                setBubbleBgColor(this@HomepageFragment1.getColorCompat(R.color.md_white))
                setBubbleRadius(resources.getDimensionPixelSize(R.dimen.corner_small))
                setBubbleShadowColor(this@HomepageFragment1.getColorCompat(R.color.md_black_16))
                setBubbleShadowSize(resources.getDimensionPixelSize(R.dimen.dp_4))

                setArrowWidth(resources.getDimensionPixelSize(R.dimen.dp_10))
                setArrowHeight(resources.getDimensionPixelSize(R.dimen.dp_6))

                // popupImplView is the layout inflated from getImplLayoutId; tapping tvCar only
                // closes the bubble.
                val binding = PopupLicenseBubbleAttachBinding.bind(popupImplView)
                binding.tvCar.setOnClickListener {
                    dismiss()
                }
            }

            override fun getImplLayoutId() = R.layout.popup_license_bubble_attach
        }
        // No dimmed background; the offsets move the bubble by v_spacing_smaller down and dp_6
        // right from the anchor, and it scales in from the top right.
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .hasShadowBg(false) // 去掉半透明背景
            .isLightStatusBar(true)
            .atView(v)
            .offsetY(resources.getDimensionPixelSize(R.dimen.v_spacing_smaller))
            .offsetX(resources.getDimensionPixelSize(R.dimen.dp_6))
            .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
            .asCustom(popup)
            .show()
    }

    override fun onResume() {
        super.onResume()
        // Set after super.onResume and cleared before super.onPause, so isCurrentPage is true only
        // between the two.
        viewModel.setCurrentPage(true)
    }

    override fun onPause() {
        viewModel.setCurrentPage(false)
        super.onPause()
    }

    // 显示活动
    private fun showActivityPopup(
        popupItem: PopupItem
    ) {
        // 避免切后台的时候显示活动
        if (!viewModel.isCurrentPage) return
        // Skips the new popup when one is already showing. Outside taps and Back do not close the
        // popup; confirming in functionClick dismisses it, and onDismiss calls removeLastPopup on
        // the view model.
        if (activityPopup?.isShow == true) return
        // 准备显示
        activityPopup =
            XPopup.Builder(requireContext())
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(
                    ActivityPopup(
                        requireContext(),
                        popupItem,
                        onItemClick = { item ->
                            functionClick(
                                isBought = item.isBought == 1,
                                functionType = item.type,
                                functionId = item.cid,
                                onCancel = {},
                                onConfirm = { activityPopup?.dismiss() }
                            )
                        },
                        onDismiss = { viewModel.removeLastPopup() }
                    )
                )
                .show()
    }
}
