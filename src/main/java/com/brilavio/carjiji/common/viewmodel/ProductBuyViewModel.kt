/*
 * Backs a paid-product purchase screen. Given a product type and id, it loads the product detail
 * and the first page of recommended products in one request. It turns them into a single
 * ProductBuyUiState and a coupon list, both published as StateFlows. Exams, booklets, videos and
 * packages each have a loader with the same steps: fetch, stop with a has-bought event when the
 * user already owns the item, work out the promotion status from the activity start and end
 * strings, then report the refresh outcome through the refresh events. loadMoreData must come
 * after getProductInfo, since it relies on the stored product type, lessonId and page to append
 * more recommendations. While a promotion is running or about to start, a coroutine emits the
 * formatted remaining time on countDownEvent once a second until activityEndAt is reached.
 */
package com.brilavio.carjiji.common.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.FlowBus
import com.dorritix.extensions.isNowBefore
import com.dorritix.extensions.isNowInTimePeriod
import com.dorritix.extensions.richTextToHtml
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.model.Coupon
import com.brilavio.carjiji.common.model.RecommendProduct
import com.xwray.groupie.Group
import com.brilavio.carjiji.common.ui.adapter.PackageProductAddItem
import com.brilavio.carjiji.common.ui.adapter.PackageProductItem
import com.brilavio.carjiji.common.event.UpdateHotSellVideoEvent
import com.brilavio.carjiji.common.ui.fragment.base.FunctionType
import com.brilavio.carjiji.common.ui.fragment.base.PaidProductType
import com.brilavio.carjiji.common.viewmodel.base.BaseRefreshViewModel
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the screen state for one product at a time; a later getProductInfo call overwrites
 * productType, paging, lessonId, activityEndAt, uiState and coupons with the new product's values.
 */
class ProductBuyViewModel(app: Application) : BaseRefreshViewModel(app) {
    /**
     * Each product loader replaces it wholesale, and the load-more paths patch it with copy; it is
     * internal, so other code in the module can write it directly.
     */
    internal val _uiState = MutableStateFlow(ProductBuyUiState())
    val uiState: StateFlow<ProductBuyUiState> = _uiState.asStateFlow()

    /**
     * Filled from the detail response's coupons, or empty when there are none; receiveCoupon later
     * edits single entries in place through update.
     */
    private val _coupons = MutableStateFlow<List<Coupon>>(emptyList())
    val coupons: StateFlow<List<Coupon>> = _coupons.asStateFlow()

    /**
     * Created with no replay and no buffer. An emit waits until the current collectors take the
     * event and is dropped when nobody collects, so a screen that subscribes late never sees ticks
     * that were already sent.
     */
    internal val _countDownEvent =
        MutableSharedFlow<ProductBuyCountDownEvent>()
    val countDownEvent: SharedFlow<ProductBuyCountDownEvent> = _countDownEvent.asSharedFlow()

    /**
     * Starts collapsed, and toggleExpandContent flips it; no loader resets it, so the expanded
     * state survives a refresh.
     */
    private val _contentExpand = MutableStateFlow(false)
    val contentExpand: StateFlow<Boolean> = _contentExpand.asStateFlow()

    //  页面滚动位置
    private val _lastScrollY = MutableStateFlow(0)
    /**
     * Holds only the last value passed to setLastScrollY, starting at 0, so the screen can restore
     * its position after being recreated.
     */
    val lastScrollY: StateFlow<Int> = _lastScrollY.asStateFlow()

    // 用户已拥有该商品
    private val _hasBoughtEvent = MutableSharedFlow<FunctionType>()
    /**
     * Carries the FunctionType of a product whose detail reported isBought == 1. Like
     * countDownEvent it keeps no replay, so a collector has to be active when the detail request
     * returns or the event is lost.
     */
    val hasBoughtEvent: SharedFlow<FunctionType> = _hasBoughtEvent.asSharedFlow()

    /**
     * Set only by getProductInfo. loadMoreData reads it, so calling loadMoreData before any
     * getProductInfo throws UninitializedPropertyAccessException.
     */
    private lateinit var productType: PaidProductType

    private var productId: Int = 0
    /**
     * Copied from the last exam, booklet or video detail before the ownership check, and passed to
     * every booklet and video recommendation request, including later pages. It stays null until
     * such a response arrives, and the package path never touches it.
     */
    internal var lessonId: Int? = null

    /**
     * End of the current promotion in epoch milliseconds, with the server string read as UTC+8
     * wall time, and 0 when there is no end time. The countdown loop reads it on every tick, so a
     * loader must assign it before calling startCountDown.
     */
    private var activityEndAt: Long = 0

    /**
     * Entry point for the screen. It records the type and id that loadMoreData relies on, then
     * hands off to one loader. Each loader resets page to 1 and replaces uiState and coupons on
     * success, so calling this again behaves as a full refresh.
     */
    fun getProductInfo(
        productType: PaidProductType,
        productId: Int,
    ) {
        this.productType = productType
        this.productId = productId
        when (productType) {
            PaidProductType.REAL_EXAM -> {
                getExamInfo(productId)
            }

            PaidProductType.BOOKLET -> {
                getBookletInfo(productId)
            }

            PaidProductType.VIDEO -> {
                getVideoInfo(productId)
            }

            PaidProductType.PACKAGE -> {
                getPackageInfo(productId)
            }

            else -> {} // 不会出现的类型
        }
    }

    // 加载更多推荐商品
    fun loadMoreData() {
        // Requests the next recommendation page for the type stored by getProductInfo. Exams reuse
        // the booklet recommendation source, matching what getExamInfo loads for its first page.
        when (productType) {
            PaidProductType.REAL_EXAM -> {
                loadRecommendBookletMore()
            }

            PaidProductType.BOOKLET -> {
                loadRecommendBookletMore()
            }

            PaidProductType.VIDEO -> {
                loadRecommendVideoMore()
            }

            PaidProductType.PACKAGE -> {
                loadRecommendPackageMore()
            }

            else -> {} // 不会出现的类型
        }
    }

    /**
     * Claims the coupon on the server, and on success marks only the entry with the matching id as
     * received (isReceive = 1). If no entry has that id, the mapped list equals the old one and
     * the StateFlow emits nothing.
     */
    fun receiveCoupon(couponId: Int) {
        repository
            .request {
                receiveCoupon(couponId)
            }.onEach {
                _coupons.update { coupons ->
                    coupons.map { coupon ->
                        if (coupon.id == couponId) {
                            // 领取成功
                            coupon.copy(isReceive = 1)
                        } else {
                            coupon
                        }
                    }
                }
            }.catch {
                // A failed claim only shows the exception message; the coupon list stays as it
                // was, so the user can try again.
                app.toast(it.message)
            }.launchIn(viewModelScope)
    }

    fun toggleExpandContent() {
        _contentExpand.value = !_contentExpand.value
    }

    fun setLastScrollY(scrollY: Int) {
        _lastScrollY.value = scrollY
    }

    // 手册相关
    private fun getBookletInfo(id: Int) {
        // Paging restarts here because the first recommendation page is fetched inside the same
        // request as the detail.
        page = 1
        repository
            .requests {
                // A null detail aborts the request by throwing; the catch below turns any
                // exception other than HasBoughtException into a toast and RefreshFailed.
                val productInfo = http { fetchBooklet(id) } ?: throw Exception("获取商品信息失败")
                lessonId = productInfo.lessonId
                // An owned booklet stops here, before any recommendation call. The catch below
                // matches HasBoughtException, ends the refresh and emits hasBoughtEvent instead of
                // filling the page.
                if (productInfo.isBought == 1) {
                    throw HasBoughtException
                }
                // Uses the lessonId stored two lines up, so the recommendations follow this
                // product's lesson.
                val recommendProducts = http { recommendBooklets(lessonId, page) }
                Pair(productInfo, recommendProducts)
            }.onEach { (bookletInfo, bookletList) ->
                if (bookletList != null) {
                    // Each recommended booklet shows its single fullThumb as its only image, with
                    // null images when it has none.
                    val recommendProducts =
                        bookletList.items.map {
                            RecommendProduct(
                                type = it.prType,
                                id = it.id,
                                name = it.name,
                                desc = it.description,
                                images = it.fullThumb?.let { listOf(it) },
                                price = it.price,
                                isBought = it.isBought,
                            )
                        }

                    // Stays null unless the product has an activity; in that case it holds the
                    // formatted start time, whatever status is chosen below.
                    var countDownTime: String? = null

                    // Chooses the promotion status. When activityId is set, activityStartAt and
                    // activityEndAt must both be present and match yyyy-MM-dd HH:mm:ss. A null
                    // fails at !! and a malformed string throws on parse; both end in the catch as
                    // a toast with RefreshFailed, and no state is published.
                    val activityTime =
                        if (bookletInfo.activityId != null) {
                            val startTime = bookletInfo.activityStartAt!!

                            val startTimeLocalDataTime =
                                java.time.LocalDateTime.parse(
                                    startTime,
                                    DateTimeFormatter.ofPattern(
                                        "yyyy-MM-dd HH:mm:ss",
                                        Locale.getDefault(),
                                    ),
                                )
                            val endTime = bookletInfo.activityEndAt!!
                            val endTimeLocalDataTime =
                                java.time.LocalDateTime.parse(
                                    endTime,
                                    DateTimeFormatter.ofPattern(
                                        "yyyy-MM-dd HH:mm:ss",
                                        Locale.getDefault(),
                                    ),
                                )

                            val startFormatter =
                                DateTimeFormatter.ofPattern("M月d日 HH:mm", Locale.getDefault())
                            // The display pattern drops leading zeros on month and day and keeps
                            // 24-hour time.
                            countDownTime = startFormatter.format(startTimeLocalDataTime)
                            // Converted to epoch milliseconds at a fixed UTC+8 offset before
                            // either branch below can start the countdown, because the countdown
                            // reads this field on its first tick.
                            activityEndAt =
                                bookletInfo.activityEndAt?.let {
                                    java.time.LocalDateTime
                                        .parse(
                                            it,
                                            DateTimeFormatter.ofPattern(
                                                "yyyy-MM-dd HH:mm:ss",
                                                Locale.getDefault(),
                                            ),
                                        ).toInstant(ZoneOffset.ofHours(8))
                                        .toEpochMilli()
                                } ?: 0L

                            // Not started yet: the wait equals the start instant, also read as
                            // UTC+8, minus the current clock. A start 90 seconds away gives a
                            // delay of 90000 ms, after which readyToStartActivity switches the
                            // status and starts ticking.
                            if (isNowBefore(startTimeLocalDataTime)) {
                                readyToStartActivity(
                                    startTimeLocalDataTime.toInstant(ZoneOffset.ofHours(8))
                                        .toEpochMilli() - System.currentTimeMillis(),
                                )

                                ActivityStatus.Preview
                            } else if (isNowInTimePeriod(
                                    startTimeLocalDataTime,
                                    endTimeLocalDataTime,
                                )
                            ) {
                                // Already running: ticking starts at once towards the
                                // activityEndAt set above.
                                startCountDown()
                                ActivityStatus.IN_PROGRESS
                            } else {
                                // Outside the window that isNowInTimePeriod checks, so no
                                // promotion is shown. countDownTime still holds the start text,
                                // though.
                                ActivityStatus.NONE
                            }
                        } else {
                            ActivityStatus.NONE
                        }

                    // Prefers the multi-image list. Otherwise it uses a one-item list of
                    // fullThumb, or an empty list when both are missing or empty.
                    val productThumbs =
                        if (bookletInfo.manyThumb.isNullOrEmpty()) {
                            if (bookletInfo.fullThumb.isNullOrEmpty()) {
                                emptyList()
                            } else {
                                listOf(bookletInfo.fullThumb)
                            }
                        } else {
                            bookletInfo.manyThumb
                        }

                    // Runs for every response, including those without an activity, so a product
                    // with no end time leaves activityEndAt at 0. A countdown still running from
                    // an earlier load then sees 0 on its next tick and emits Over.
                    activityEndAt =
                        bookletInfo.activityEndAt?.let {
                            java.time.LocalDateTime
                                .parse(
                                    it,
                                    DateTimeFormatter.ofPattern(
                                        "yyyy-MM-dd HH:mm:ss",
                                        Locale.getDefault(),
                                    ),
                                ).toInstant(ZoneOffset.ofHours(8))
                                .toEpochMilli()
                        } ?: 0L

                    // True once the current page has reached lastPage. With page 1 and lastPage 3
                    // it is false; with lastPage 1 it is true. The refresh result goes out before
                    // the state below is built.
                    val hasMore = page >= bookletList.lastPage
                    _refreshEvent.emit(RefreshEvent.RefreshSucceed(hasMore))

                    val productName = bookletInfo.name
                    // An empty or missing description falls back to the product name, so the
                    // description line is never blank while a name exists.
                    val productDesc =
                        if (bookletInfo.description.isNullOrEmpty()) {
                            bookletInfo.name
                        } else {
                            bookletInfo.description
                        }
                    // Null content becomes an empty string, so the state never carries null rich
                    // text.
                    val richText = bookletInfo.content?.richTextToHtml() ?: ""
                    val isVideo = false
                    // True only when the detail carries at least one coupon; the list itself is
                    // published to coupons right after the state.
                    val needCoupons = !bookletInfo.coupons.isNullOrEmpty()

                    // Replaces the whole state, so recommendations appended earlier by load-more
                    // are dropped on refresh.
                    _uiState.value =
                        ProductBuyUiState(
                            isVideo = isVideo,
                            // 优惠信息
                            activityStatus = activityTime,
                            // 商品图列表
                            productImgs = productThumbs,
                            // 商品名称
                            productName = productName,
                            // 商品描述
                            productDesc = productDesc,
                            // 商品有效期信息
                            expiredHint = bookletInfo.validityPeriod,
                            // 商品富文本介绍
                            richText = richText,
                            // 商品原价
                            originalPrice = bookletInfo.price,
                            // 商品活动价
                            activityPrice = bookletInfo.activityPrice,
                            // 活动开始时间
                            remainTime = countDownTime,
                            // 推荐商品
                            recommendProduct = recommendProducts,
                            // 获取优惠券按钮
                            needCoupons = needCoupons,
                        )
                    _coupons.value = bookletInfo.coupons ?: emptyList()
                } else {
                    // A null recommendation page fails the whole refresh even though the detail
                    // loaded, because the state is built only inside the non-null branch.
                    throw Exception("没有数据")
                }
            }.catch {
                // Owned booklet: the refresh ends as succeeded with the no-more-pages flag, then
                // the screen receives FunctionType.BOOKLET.
                if (it is HasBoughtException) {
                    _refreshEvent.emit(RefreshEvent.RefreshSucceed(true))
                    _hasBoughtEvent.emit(FunctionType.BOOKLET)
                } else {
                    // Every other failure lands here, including null detail, null recommendations,
                    // missing activity times and parse errors. The message is shown as a toast and
                    // the refresh reports failure.
                    app.toast(it.message)
                    _refreshEvent.emit(RefreshEvent.RefreshFailed)
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Advances page before requesting, so the call asks for the next page. On failure page is
     * stepped back, so a retry asks for the same page again. It uses the lessonId left by the last
     * exam or booklet detail.
     */
    private fun loadRecommendBookletMore() {
        page++
        repository
            .request { recommendBooklets(lessonId, page) }
            .onEach {
                if (it != null) {
                    val hasMore = page >= it.lastPage
                    // The load-more result is reported before the new items are appended, and it
                    // uses the same page-reached-lastPage rule as the first load.
                    _refreshEvent.emit(RefreshEvent.LoadMoreSucceed(hasMore))
                    val recommendProducts =
                        it.items.map { booklet ->
                            RecommendProduct(
                                type = booklet.prType,
                                id = booklet.id,
                                name = booklet.name,
                                desc = booklet.description,
                                images = booklet.fullThumb?.let { listOf(it) },
                                price = booklet.price,
                                isBought = booklet.isBought,
                            )
                        }
                    // update reads and writes in one atomic step and appends this page after the
                    // existing recommendations, keeping the server order.
                    _uiState.update { uiState ->
                        uiState.copy(
                            recommendProducts = uiState.recommendProducts + recommendProducts,
                        )
                    }
                } else {
                    // A null page is routed to the catch like a network error, so it also undoes
                    // the page increment.
                    throw Exception("没有数据")
                }
            }.catch {
                // Undoes the increment from the start of this call, keeping page equal to the last
                // page that actually loaded.
                page--
                app.toast(it.message)
                _refreshEvent.emit(RefreshEvent.LoadMoreFailed)
            }.launchIn(viewModelScope)
    }

    // 真题相关
    private fun getExamInfo(id: Int) {
        // Same flow as getBookletInfo, but the detail comes from fetchExam. Recommendations come
        // from the booklet list for the exam's lesson, and an owned exam reports
        // FunctionType.REAL_EXAM.
        page = 1
        repository
            .requests {
                val productInfo = http { fetchExam(id) } ?: throw Exception("获取商品信息失败")
                lessonId = productInfo.lessonId
                // The exam's lessonId is already stored when an owned exam stops here, so a later
                // loadMoreData still has a lesson to query.
                if (productInfo.isBought == 1) {
                    throw HasBoughtException
                }
                val recommendProducts = http { recommendBooklets(lessonId, page) }
                Pair(productInfo, recommendProducts)
            }.onEach { (bookletInfo, bookletList) ->
                if (bookletList != null) {
                    val recommendProducts =
                        bookletList.items.map {
                            RecommendProduct(
                                type = it.prType,
                                id = it.id,
                                name = it.name,
                                desc = it.description,
                                images = it.fullThumb?.let { listOf(it) },
                                price = it.price,
                                isBought = it.isBought,
                            )
                        }

                    var countDownTime: String? = null

                    // Same status rules as the booklet path: a future start schedules
                    // readyToStartActivity, a running window starts the ticker at once, and
                    // anything else is NONE. A missing or malformed time ends in the catch.
                    val activityTime =
                        if (bookletInfo.activityId != null) {
                            val startTime = bookletInfo.activityStartAt!!

                            val startTimeLocalDataTime =
                                java.time.LocalDateTime.parse(
                                    startTime,
                                    DateTimeFormatter.ofPattern(
                                        "yyyy-MM-dd HH:mm:ss",
                                        Locale.getDefault(),
                                    ),
                                )
                            val endTime = bookletInfo.activityEndAt!!
                            val endTimeLocalDataTime =
                                java.time.LocalDateTime.parse(
                                    endTime,
                                    DateTimeFormatter.ofPattern(
                                        "yyyy-MM-dd HH:mm:ss",
                                        Locale.getDefault(),
                                    ),
                                )

                            val startFormatter =
                                DateTimeFormatter.ofPattern("M月d日 HH:mm", Locale.getDefault())
                            // Start time as shown to the user, in the same short month-day and
                            // 24-hour form as for booklets.
                            countDownTime = startFormatter.format(startTimeLocalDataTime)
                            activityEndAt =
                                bookletInfo.activityEndAt?.let {
                                    java.time.LocalDateTime
                                        .parse(
                                            it,
                                            DateTimeFormatter.ofPattern(
                                                "yyyy-MM-dd HH:mm:ss",
                                                Locale.getDefault(),
                                            ),
                                        ).toInstant(ZoneOffset.ofHours(8))
                                        .toEpochMilli()
                                } ?: 0L

                            if (isNowBefore(startTimeLocalDataTime)) {
                                readyToStartActivity(
                                    startTimeLocalDataTime.toInstant(ZoneOffset.ofHours(8))
                                        .toEpochMilli() - System.currentTimeMillis(),
                                )

                                ActivityStatus.Preview
                            } else if (isNowInTimePeriod(
                                    startTimeLocalDataTime,
                                    endTimeLocalDataTime,
                                )
                            ) {
                                startCountDown()
                                ActivityStatus.IN_PROGRESS
                            } else {
                                ActivityStatus.NONE
                            }
                        } else {
                            ActivityStatus.NONE
                        }

                    val productThumbs =
                        if (bookletInfo.manyThumb.isNullOrEmpty()) {
                            if (bookletInfo.fullThumb.isNullOrEmpty()) {
                                emptyList()
                            } else {
                                listOf(bookletInfo.fullThumb)
                            }
                        } else {
                            bookletInfo.manyThumb
                        }

                    // As in the booklet path, recomputed for every response, so an exam without an
                    // end time resets activityEndAt to 0.
                    activityEndAt =
                        bookletInfo.activityEndAt?.let {
                            java.time.LocalDateTime
                                .parse(
                                    it,
                                    DateTimeFormatter.ofPattern(
                                        "yyyy-MM-dd HH:mm:ss",
                                        Locale.getDefault(),
                                    ),
                                ).toInstant(ZoneOffset.ofHours(8))
                                .toEpochMilli()
                        } ?: 0L
                    // Flags the last page the same way as the booklet loader, and reports it
                    // before the state is replaced.
                    val hasMore = page >= bookletList.lastPage
                    _refreshEvent.emit(RefreshEvent.RefreshSucceed(hasMore))
                    val productName = bookletInfo.name
                    val productDesc =
                        if (bookletInfo.description.isNullOrEmpty()) {
                            bookletInfo.name
                        } else {
                            bookletInfo.description
                        }
                    val richText = bookletInfo.content?.richTextToHtml() ?: ""
                    val isVideo = false
                    val needCoupons = !bookletInfo.coupons.isNullOrEmpty()

                    // Exams share the booklet layout: not a video, validityPeriod as the expiry
                    // hint, and no package fields.
                    _uiState.value =
                        ProductBuyUiState(
                            isVideo = isVideo,
                            // 优惠信息
                            activityStatus = activityTime,
                            // 商品图列表
                            productImgs = productThumbs,
                            // 商品名称
                            productName = productName,
                            // 商品描述
                            productDesc = productDesc,
                            // 商品有效期信息
                            expiredHint = bookletInfo.validityPeriod,
                            // 商品富文本介绍
                            richText = richText,
                            // 商品原价
                            originalPrice = bookletInfo.price,
                            // 商品活动价
                            activityPrice = bookletInfo.activityPrice,
                            // 活动开始时间
                            remainTime = countDownTime,
                            // 推荐商品
                            recommendProduct = recommendProducts,
                            // 获取优惠券按钮
                            needCoupons = needCoupons,
                        )
                    _coupons.value = bookletInfo.coupons ?: emptyList()
                } else {
                    throw Exception("没有数据")
                }
            }.catch {
                // Owned exam: the refresh ends as succeeded, and the screen is told to switch
                // using FunctionType.REAL_EXAM.
                if (it is HasBoughtException) {
                    _refreshEvent.emit(RefreshEvent.RefreshSucceed(true))
                    _hasBoughtEvent.emit(FunctionType.REAL_EXAM)
                } else {
                    app.toast(it.message)
                    _refreshEvent.emit(RefreshEvent.RefreshFailed)
                }
            }.launchIn(viewModelScope)
    }

    // 视频课相关
    private fun getVideoInfo(id: Int) {
        // Same steps as the booklet loader, with two differences: recommendations come from
        // recommendVideos, filtered by sp.selectedLicenseId and lessonId, and the main images use
        // fullThumb only.
        page = 1
        repository
            .requests {
                val productInfo = http { fetchVideo(id) } ?: throw Exception("获取商品信息失败")
                lessonId = productInfo.lessonId
                if (productInfo.isBought == 1) {
                    throw HasBoughtException
                }
                // page is passed by name, and the license id is read from sp on every call, so a
                // changed selection affects the next request.
                val recommendProducts = http { recommendVideos(sp.selectedLicenseId, lessonId, page = page) }
                Pair(productInfo, recommendProducts)
            }.onEach { (bookletInfo, bookletList) ->
                if (bookletList != null) {
                    val recommendProducts =
                        bookletList.items.map {
                            RecommendProduct(
                                type = it.prType,
                                id = it.id,
                                name = it.name,
                                desc = it.description,
                                images = it.fullThumb?.let { listOf(it) },
                                price = it.price,
                                isBought = it.isBought,
                            )
                        }

                    var countDownTime: String? = null

                    val activityTime =
                        if (bookletInfo.activityId != null) {
                            val startTime = bookletInfo.activityStartAt!!

                            val startTimeLocalDataTime =
                                java.time.LocalDateTime.parse(
                                    startTime,
                                    DateTimeFormatter.ofPattern(
                                        "yyyy-MM-dd HH:mm:ss",
                                        Locale.getDefault(),
                                    ),
                                )
                            val endTime = bookletInfo.activityEndAt!!
                            val endTimeLocalDataTime =
                                java.time.LocalDateTime.parse(
                                    endTime,
                                    DateTimeFormatter.ofPattern(
                                        "yyyy-MM-dd HH:mm:ss",
                                        Locale.getDefault(),
                                    ),
                                )

                            val startFormatter =
                                DateTimeFormatter.ofPattern("M月d日 HH:mm", Locale.getDefault())
                            countDownTime = startFormatter.format(startTimeLocalDataTime)
                            // This is the only place the video path sets activityEndAt, so a video
                            // without an activity keeps whatever value an earlier load left there.
                            activityEndAt =
                                bookletInfo.activityEndAt?.let {
                                    java.time.LocalDateTime
                                        .parse(
                                            it,
                                            DateTimeFormatter.ofPattern(
                                                "yyyy-MM-dd HH:mm:ss",
                                                Locale.getDefault(),
                                            ),
                                        ).toInstant(ZoneOffset.ofHours(8))
                                        .toEpochMilli()
                                } ?: 0L
                            // A future start waits through readyToStartActivity; the delay is
                            // computed exactly as for booklets and exams.
                            if (isNowBefore(startTimeLocalDataTime)) {
                                readyToStartActivity(
                                    startTimeLocalDataTime.toInstant(ZoneOffset.ofHours(8))
                                        .toEpochMilli() - System.currentTimeMillis(),
                                )

                                ActivityStatus.Preview
                            } else if (isNowInTimePeriod(
                                    startTimeLocalDataTime,
                                    endTimeLocalDataTime,
                                )
                            ) {
                                startCountDown()

                                ActivityStatus.IN_PROGRESS
                            } else {
                                ActivityStatus.NONE
                            }
                        } else {
                            ActivityStatus.NONE
                        }

                    // Videos ignore manyThumb: the gallery is fullThumb alone, or empty when
                    // fullThumb is missing or empty.
                    val productThumbs =
                        if (bookletInfo.fullThumb.isNullOrEmpty()) {
                            emptyList()
                        } else {
                            listOf(bookletInfo.fullThumb)
                        }

                    // The refresh succeeds with the page-reached-lastPage flag before the video
                    // state is published.
                    val hasMore = page >= bookletList.lastPage
                    _refreshEvent.emit(RefreshEvent.RefreshSucceed(hasMore))

                    val productName = bookletInfo.name
                    val productDesc =
                        if (bookletInfo.description.isNullOrEmpty()) {
                            bookletInfo.name
                        } else {
                            bookletInfo.description
                        }
                    val richText = bookletInfo.content?.richTextToHtml() ?: ""
                    // The only loader that marks the state as a video, which the screen can use to
                    // pick its layout.
                    val isVideo = true
                    val needCoupons = !bookletInfo.coupons.isNullOrEmpty()

                    _uiState.value =
                        ProductBuyUiState(
                            isVideo = isVideo,
                            // 优惠信息
                            activityStatus = activityTime,
                            // 商品图列表
                            productImgs = productThumbs,
                            // 商品名称
                            productName = productName,
                            // 商品描述
                            productDesc = productDesc,
                            // 商品有效期信息
                            expiredHint = bookletInfo.validityPeriod,
                            // 商品富文本介绍
                            richText = richText,
                            // 商品原价
                            originalPrice = bookletInfo.price,
                            // 商品活动价
                            activityPrice = bookletInfo.activityPrice,
                            // 活动开始时间
                            remainTime = countDownTime,
                            // 推荐商品
                            recommendProduct = recommendProducts,
                            // 获取优惠券按钮
                            needCoupons = needCoupons,
                        )
                    _coupons.value = bookletInfo.coupons ?: emptyList()
                } else {
                    throw Exception("没有数据")
                }
            }.catch {
                // Owned video: handled like booklets and exams, but the event carries
                // FunctionType.VIDEO.
                if (it is HasBoughtException) {
                    _refreshEvent.emit(RefreshEvent.RefreshSucceed(true))
                    _hasBoughtEvent.emit(FunctionType.VIDEO)
                } else {
                    app.toast(it.message)
                    _refreshEvent.emit(RefreshEvent.RefreshFailed)
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Advances page and requests the next video page with the same license and lesson filters that
     * getVideoInfo used.
     */
    private fun loadRecommendVideoMore() {
        page++
        repository
            .request {
                recommendVideos(sp.selectedLicenseId, lessonId, page = page)
            }.onEach {
                if (it != null) {
                    val hasMore = page >= it.lastPage
                    _refreshEvent.emit(RefreshEvent.LoadMoreSucceed(hasMore))
                    val recommendProducts =
                        it.items.map { booklet ->
                            RecommendProduct(
                                type = booklet.prType,
                                id = booklet.id,
                                name = booklet.name,
                                desc = booklet.description,
                                images = booklet.fullThumb?.let { listOf(it) },
                                price = booklet.price,
                                isBought = booklet.isBought,
                            )
                        }
                    // Appends the new page to the current recommendations atomically, so an update
                    // arriving at the same time is not lost.
                    _uiState.update { uiState ->
                        uiState.copy(
                            recommendProducts = uiState.recommendProducts + recommendProducts,
                        )
                    }
                } else {
                    throw Exception("没有数据")
                }
            }.catch {
                // A failed or null page shows the message and reports LoadMoreFailed.
                app.toast(it.message)
                _refreshEvent.emit(RefreshEvent.LoadMoreFailed)
            }.launchIn(viewModelScope)
    }

    // 套餐相关
    private fun getPackageInfo(id: Int) {
        // Packages skip the ownership check, so HasBoughtException never comes up here and the
        // catch has a single branch; lessonId is neither read nor written.
        page = 1
        repository
            .requests {
                val productInfo = http { fetchPackage(id) } ?: throw Exception("获取商品信息失败")
                // Package recommendations depend only on the selected license and the page, not on
                // the lesson.
                val recommendProducts = http { getRecommendPackages(sp.selectedLicenseId, page) }
                Pair(productInfo, recommendProducts)
            }.onEach { (packageInfo, packageList) ->
                if (packageList != null) {
                    // Recommended packages use their manyThumb list as images and carry a null
                    // bought flag.
                    val recommendProducts =
                        packageList.items.map {
                            RecommendProduct(
                                type = it.prType,
                                id = it.id,
                                name = it.name,
                                desc = it.description,
                                images = it.manyThumb,
                                price = it.price,
                                isBought = null,
                            )
                        }

                    var countDownTime: String? = null

                    // Same promotion rules as the other loaders, using the package's own activity
                    // fields.
                    val activityTime =
                        if (packageInfo.activityId != null) {
                            val startTime = packageInfo.activityStartAt!!

                            val startTimeLocalDataTime =
                                java.time.LocalDateTime.parse(
                                    startTime,
                                    DateTimeFormatter.ofPattern(
                                        "yyyy-MM-dd HH:mm:ss",
                                        Locale.getDefault(),
                                    ),
                                )
                            val endTime = packageInfo.activityEndAt!!
                            val endTimeLocalDataTime =
                                java.time.LocalDateTime.parse(
                                    endTime,
                                    DateTimeFormatter.ofPattern(
                                        "yyyy-MM-dd HH:mm:ss",
                                        Locale.getDefault(),
                                    ),
                                )

                            val startFormatter =
                                DateTimeFormatter.ofPattern("M月d日 HH:mm", Locale.getDefault())
                            countDownTime = startFormatter.format(startTimeLocalDataTime)
                            activityEndAt =
                                packageInfo.activityEndAt?.let {
                                    java.time.LocalDateTime
                                        .parse(
                                            it,
                                            DateTimeFormatter.ofPattern(
                                                "yyyy-MM-dd HH:mm:ss",
                                                Locale.getDefault(),
                                            ),
                                        ).toInstant(ZoneOffset.ofHours(8))
                                        .toEpochMilli()
                                } ?: 0L

                            if (isNowBefore(startTimeLocalDataTime)) {
                                readyToStartActivity(
                                    startTimeLocalDataTime.toInstant(ZoneOffset.ofHours(8))
                                        .toEpochMilli() - System.currentTimeMillis(),
                                )

                                ActivityStatus.Preview
                            } else if (isNowInTimePeriod(
                                    startTimeLocalDataTime,
                                    endTimeLocalDataTime,
                                )
                            ) {
                                startCountDown()
                                ActivityStatus.IN_PROGRESS
                            } else {
                                ActivityStatus.NONE
                            }
                        } else {
                            ActivityStatus.NONE
                        }

                    // Packages use only manyThumb and have no fullThumb fallback; an empty or
                    // missing list gives no images.
                    val productsThumbs =
                        if (packageInfo.manyThumb.isNullOrEmpty()) {
                            emptyList()
                        } else {
                            packageInfo.manyThumb
                        }

                    // Recomputed for every package response, so a package without an end time
                    // resets activityEndAt to 0.
                    activityEndAt =
                        packageInfo.activityEndAt?.let {
                            java.time.LocalDateTime
                                .parse(
                                    it,
                                    DateTimeFormatter.ofPattern(
                                        "yyyy-MM-dd HH:mm:ss",
                                        Locale.getDefault(),
                                    ),
                                ).toInstant(ZoneOffset.ofHours(8))
                                .toEpochMilli()
                        } ?: 0L
                    // Same last-page rule as the other loaders, reported before the state below
                    // replaces the old one.
                    val hasMore = page >= packageList.lastPage
                    _refreshEvent.emit(RefreshEvent.RefreshSucceed(hasMore))

                    val productName = packageInfo.name
                    val productDesc =
                        if (packageInfo.description.isNullOrEmpty()) {
                            packageInfo.name
                        } else {
                            packageInfo.description
                        }

                    val richText = packageInfo.content?.richTextToHtml() ?: ""
                    // Puts a separator after every product except the last. Three products give
                    // Item, AddItem, Item, AddItem, Item, five groups in all, while a single
                    // product gives one group. A null or empty productList gives an empty list.
                    val packageProductItem =
                        buildList<Group> {
                            val productList = packageInfo.productList
                            if (!productList.isNullOrEmpty()) {
                                productList.forEachIndexed { index, it ->
                                    add(PackageProductItem(it))
                                    if (index != productList.lastIndex) {
                                        add(PackageProductAddItem())
                                    }
                                }
                            }
                        }

                    val isVideo = false
                    val needCoupons = !packageInfo.coupons.isNullOrEmpty()

                    // The package state leaves expiredHint null and adds totalPrice and the
                    // grouped product list, which the other loaders never set.
                    _uiState.value =
                        ProductBuyUiState(
                            isVideo = isVideo,
                            // 优惠信息
                            activityStatus = activityTime,
                            // 商品图列表
                            productImgs = productsThumbs,
                            // 商品名称
                            productName = productName,
                            // 商品描述
                            productDesc = productDesc,
                            // 商品有效期信息
                            expiredHint = null,
                            // 商品富文本介绍
                            richText = richText,
                            // 商品原价
                            originalPrice = packageInfo.price,
                            // 商品活动价
                            activityPrice = packageInfo.activityPrice,
                            // 商品总价(套餐商品新增的字段)
                            totalPrice = packageInfo.totalPrice,
                            // 活动开始时间
                            remainTime = countDownTime,
                            // 推荐商品
                            recommendProduct = recommendProducts,
                            // 套餐商品列表(套餐商品新增的字段)
                            packageProduct = packageProductItem,
                            // 是否可以领券
                            needCoupons = needCoupons,
                        )
                    _coupons.value = packageInfo.coupons ?: emptyList()
                } else {
                    throw Exception("没有数据")
                }
            }.catch {
                // Any failure shows its message and reports RefreshFailed, whether the detail was
                // null, the recommendation page was null or a time failed to parse.
                app.toast(it.message)
                _refreshEvent.emit(RefreshEvent.RefreshFailed)
            }.launchIn(viewModelScope)
    }

    /**
     * Advances page and appends the next page of recommended packages for the selected license.
     * Items get manyThumb images and a null bought flag, just as on the first page.
     */
    private fun loadRecommendPackageMore() {
        page++
        repository
            .request {
                getRecommendPackages(sp.selectedLicenseId, page)
            }.onEach {
                if (it != null) {
                    val hasMore = page >= it.lastPage
                    _refreshEvent.emit(RefreshEvent.LoadMoreSucceed(hasMore))
                    val recommendProducts =
                        it.items.map { booklet ->
                            RecommendProduct(
                                type = booklet.prType,
                                id = booklet.id,
                                name = booklet.name,
                                desc = booklet.description,
                                images = booklet.manyThumb,
                                price = booklet.price,
                                isBought = null,
                            )
                        }
                    _uiState.update { uiState ->
                        uiState.copy(
                            recommendProducts = uiState.recommendProducts + recommendProducts,
                        )
                    }
                } else {
                    throw Exception("没有数据")
                }
            }.catch {
                app.toast(it.message)
                _refreshEvent.emit(RefreshEvent.LoadMoreFailed)
            }.launchIn(viewModelScope)
    }

    /**
     * Handle of the running countdown loop, so that a new startCountDown cancels the previous loop
     * instead of running two tickers against the same flow.
     */
    private var countDownJob: Job? = null

    // 等待活动开始后进入倒计时
    private fun readyToStartActivity(delayMillis: Long) {
        // Runs in viewModelScope on IO, so it ends when the ViewModel is cleared. The job is kept
        // apart from countDownJob, so neither startCountDown nor stopCountDown cancels it. A delay
        // of zero or less returns at once.
        viewModelScope.launch(
            Dispatchers.IO,
        ) {
            delay(delayMillis)
            // The status switches to IN_PROGRESS before the ticker starts, so the first tick
            // arrives with the promotion already shown as running.
            _uiState.update { it.copy(activityStatus = ActivityStatus.IN_PROGRESS) }
            startCountDown()
        }
    }

    // 开始倒计时
    internal fun startCountDown() =
        countDownJob
            ?.cancel()
            .also {
                // The also block runs whether or not a previous job existed, because it acts on
                // the nullable result of the safe call. The old job is cancelled first, then
                // replaced by the new loop.
                countDownJob =
                    viewModelScope.launch(Dispatchers.IO) {
                        while (true) {
                            val nowTime = System.currentTimeMillis() // 获取当前系统时间的毫秒
                            val remainTime = activityEndAt - nowTime // 计算剩余时间
                            val interTime = millis2FitTimeSpan(remainTime) // 剩余时间的显示

                            // The loop ends once the wall clock reaches activityEndAt. If
                            // activityEndAt is 0, because the product had no end time, the first
                            // pass lands here and emits only Over.
                            if (nowTime >= activityEndAt) {
                                // The clock work runs on IO, but events are emitted on the main
                                // dispatcher.
                                withContext(Dispatchers.Main) {
                                    val event = ProductBuyCountDownEvent.Over(interTime)
                                    _countDownEvent.emit(event)
                                }
                                // After the Over event, an UpdateHotSellVideoEvent is posted on
                                // FlowBus, then the loop exits and the job completes.
                                FlowBus.post(UpdateHotSellVideoEvent::class.java, UpdateHotSellVideoEvent())
                                break
                            } else {
                                withContext(Dispatchers.Main) {
                                    val event = ProductBuyCountDownEvent.Normal(interTime)
                                    _countDownEvent.emit(event)
                                }
                                // One tick per second. The remaining time is recomputed from the
                                // wall clock on each pass, so a late wake-up does not make the
                                // displayed value drift.
                                delay(1000)
                            }
                        }
                    }
            }

    /**
     * Cancels the ticker and clears its handle, so a later startCountDown starts from nothing.
     */
    private fun stopCountDown() {
        countDownJob?.cancel()
        countDownJob = null
    }

    // 剩余时间格式化，满3天只显示天数
    private fun millis2FitTimeSpan(milliSecond: Long): String {
        // Works on a copy because each unit subtracts what it used before the next unit is
        // computed.
        var millis = milliSecond
        // Time already expired or exactly zero shows all zeros instead of negative parts.
        if (millis <= 0L) {
            return "00:00:00"
        }
        val sb = StringBuilder()
        // Whole days of 86400000 ms come first. Three days or more return only the day count, so
        // 259200000 ms gives 3天. One or two days go on to add the clock: 90061000 ms gives
        // 1天01:01:01.
        if (millis >= 86400000L) {
            val day = millis / 86400000L
            millis -= 86400000L * day
            sb.append(day).append("天")
            if (day >= 3L) {
                return sb.toString()
            }
        }
        // Hours below ten get a leading zero. Once whole days have been taken out, the hour part
        // stays below 24.
        if (millis >= 3600000L) {
            val hour = millis / 3600000L
            millis -= 3600000L * hour
            if (hour >= 10L) {
                sb.append(hour)
                sb.append(":")
            } else {
                sb.append("0")
                sb.append(hour)
                sb.append(":")
            }
        } else {
            sb.append("00:")
        }
        // Minutes are padded the same way, and the missing-minute case still writes 00 so the
        // output keeps its three fields.
        if (millis >= 60000L) {
            val minute = millis / 60000L
            millis -= 60000L * minute
            if (minute >= 10L) {
                sb.append(minute)
                sb.append(":")
            } else {
                sb.append("0")
                sb.append(minute)
                sb.append(":")
            }
        } else {
            sb.append("00:")
        }
        // Seconds are truncated, and leftover milliseconds are dropped: 45999 ms gives 00:00:45.
        if (millis >= 1000L) {
            val second = millis / 1000
            if (second >= 10L) {
                sb.append(second)
            } else {
                sb.append("0")
                sb.append(second)
            }
        } else {
            // Under one second left still shows 00 seconds, so 500 ms gives 00:00:00.
            sb.append("00")
        }
        return sb.toString()
    }

}
