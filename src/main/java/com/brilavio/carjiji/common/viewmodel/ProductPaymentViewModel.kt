/*
 * Loads a paid product's price, activity discount, usable coupons and enabled payment platforms,
 * re-prices it when a coupon is picked, and submits the order for payment. getProductInfo must run
 * first, because it sets productType and productId, which every later request reads. prepayOrder
 * then stores selectedCouponId and adjusts the price in the UI state, and submitOrder sends that
 * state's payPrice along with the stored coupon and activity. The UI observes uiState for display,
 * selectCouponSucceed after a re-price, and uiEvent for the WeChat or Alipay hand-off.
 */
package com.brilavio.carjiji.common.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.tencent.mm.opensdk.modelpay.PayReq
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.OrderSubmitResult
import com.brilavio.carjiji.common.model.CouponWrap
import com.brilavio.carjiji.common.model.PaymentPlatform
import com.brilavio.carjiji.common.model.req.ReqOrderPrepay
import com.brilavio.carjiji.common.model.req.ReqOrderSubmit
import com.brilavio.carjiji.common.ui.fragment.base.PaidProductType
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class ProductPaymentViewModel(app: Application) : BaseViewModel(app) {
  /**
   * Each product loader replaces the whole state, while prepayOrder only changes deductPrice and
   * payPrice.
   */
  internal val _uiState = MutableStateFlow(ProductPaymentUiState())
  val uiState = _uiState.asStateFlow()

  /**
   * This has no replay or buffer, so an event emitted while nothing collects is dropped.
   */
  private val _uiEvent = MutableSharedFlow<ProductPaymentUiEvent>()
  val uiEvent = _uiEvent.asSharedFlow()

  private val _selectCouponSucceed = MutableSharedFlow<Unit>()
  val selectCouponSucceed = _selectCouponSucceed.asSharedFlow()

  /**
   * productType holds the numeric code chosen in getProductInfo (1, 2, 3 or 5) and is sent with
   * the prepay, coupon and submit requests.
   */
  internal var productId = 0
  internal var productType = 0
  var vipId: Int? = null

  /**
   * Set from the loaded product; null means no activity applies, which hides the discount and
   * sends null on submit.
   */
  internal var activityId: Int? = null
  /**
   * Rebuilt on each load, with every coupon wrapped as not selected; only its size goes into the
   * UI state.
   */
  var coupons = emptyList<CouponWrap>()
    private set
  /**
   * Written by prepayOrder and read by the loaders' prepay call and by submitOrder.
   */
  var selectedCouponId: Int? = null
  var orderSubmitResult: OrderSubmitResult? = null

  /**
   * 获取支付的商品信息
   *
   */
  fun getProductInfo(productType: PaidProductType, productId: Int) {
    // These fields are assigned before the loader starts, because the loader's request block reads
    // them instead of its own parameter.
    this.productId = productId
    // Any type without a branch loads nothing and keeps the previous productType.
    when (productType) {
      PaidProductType.BOOKLET -> {
        this.productType = 1
        getBookletInfo(productId)
      }
      PaidProductType.VIDEO -> {
        this.productType = 2
        getVideoInfo(productId)
      }
      PaidProductType.REAL_EXAM -> {
        this.productType = 3
        getExamInfo(productId)
      }
      PaidProductType.PACKAGE -> {
        this.productType = 5
        getPackageInfo(productId)
      }
      else -> {}
    }
  }

  /**
   * 获取图书信息
   *
   * @param bookletId
   */
  private fun getBookletInfo(bookletId: Int) {
    repository
      .requests {
        val booklet = http { booklet(bookletId) }
        val paymentPlatforms = http { paymentPlatforms() }
        // Both calls finish before the null checks; a throw here skips to catch, which toasts the
        // message.
        if (booklet == null) throw Exception("获取商品信息失败")
        if (paymentPlatforms == null) throw Exception("获取支付平台信息失败")
        activityId = booklet.activityId
        // The prepay call uses the current selectedCouponId, so a reload keeps an already chosen
        // coupon.
        val couponResult = http { prepayOrder(ReqOrderPrepay(productType, productId, selectedCouponId)) }
        // For example, activityId 7 with discount 5 and payPrice 25 gives deductPrice 5 and
        // payPrice 25; with no prepay result and price 30, payPrice is 30 and the discount is
        // null.
        val discount = if (activityId == null) null else couponResult?.discount
        val payPrice = couponResult?.payPrice ?: booklet.price
        val noActivity = activityId == null
        // Coupons are queried only after the price is known, since the request takes payPrice.
        coupons = repository.http { userValidCoupons(productType, productId, payPrice) }
          ?.map { CouponWrap(it.id, it, false) }
          ?: emptyList()
        ProductPaymentUiState(
          booklet.fullThumb?.let { listOf(it) },
          booklet.name,
          booklet.description,
          booklet.price,
          discount,
          payPrice,
          coupons.size,
          noActivity,
          paymentPlatforms.filter { it.status == 1 }
        )
      }
      .onStart {
        showLoading()
      }
      .onEach {
        _uiState.value = it
      }
      .catch {
        toast(app, it.message)
      }
      .onCompletion {
        // onCompletion also runs after a failure, so the loading indicator is dismissed either
        // way.
        dismissLoading()
      }
      .launchIn(viewModelScope)
  }

  /**
   * 获取真题卷信息
   *
   * @param examId
   */
  private fun getExamInfo(examId: Int) {
    repository
      .requests {
        // Same sequence as the booklet loader; only the product request and its fields differ.
        val exam = repository.http { exam(examId) }
        val paymentPlatforms = repository.http { paymentPlatforms() }
        if (exam == null) throw Exception("获取商品信息失败")
        if (paymentPlatforms == null) throw Exception("获取支付平台信息失败")
        activityId = exam.activityId
        val couponResult = http { prepayOrder(ReqOrderPrepay(productType, productId, selectedCouponId)) }
        val discount = if (activityId == null) null else couponResult?.discount
        val payPrice = couponResult?.payPrice ?: exam.price
        val noActivity = activityId == null
        coupons = repository.http { userValidCoupons(productType, productId, payPrice) }
          ?.map { CouponWrap(it.id, it, false) }
          ?: emptyList()
        ProductPaymentUiState(
          exam.fullThumb?.let { listOf(it) },
          exam.name,
          exam.description,
          exam.price,
          discount,
          payPrice,
          coupons.size,
          noActivity,
          paymentPlatforms.filter { it.status == 1 }
        )
      }
      .onStart {
        showLoading()
      }
      .onEach {
        _uiState.value = it
      }
      .catch {
        toast(app, it.message)
      }
      .onCompletion {
        dismissLoading()
      }
      .launchIn(viewModelScope)
  }

  /**
   * 获取视频信息
   *
   * @param videoId
   */
  private fun getVideoInfo(videoId: Int) {
    repository
      .requests {
        // Same sequence as the booklet loader, using the video's single thumbnail.
        val video = repository.http { video(videoId) }
        val paymentPlatforms = repository.http { paymentPlatforms() }
        if (video == null) throw Exception("获取商品信息失败")
        if (paymentPlatforms == null) throw Exception("获取支付平台信息失败")
        activityId = video.activityId
        val couponResult = http { prepayOrder(ReqOrderPrepay(productType, productId, selectedCouponId)) }
        val discount = if (activityId == null) null else couponResult?.discount
        val payPrice = couponResult?.payPrice ?: video.price
        val noActivity = activityId == null
        coupons = repository.http { userValidCoupons(productType, productId, payPrice) }
          ?.map { CouponWrap(it.id, it, false) }
          ?: emptyList()
        ProductPaymentUiState(
          video.fullThumb?.let { listOf(it) },
          video.name,
          video.description,
          video.price,
          discount,
          payPrice,
          coupons.size,
          noActivity,
          paymentPlatforms.filter { it.status == 1 }
        )
      }
      .onStart {
        showLoading()
      }
      .onEach {
        _uiState.value = it
      }
      .catch {
        toast(app, it.message)
      }
      .onCompletion {
        dismissLoading()
      }
      .launchIn(viewModelScope)
  }

  /**
   * 获取套餐信息
   *
   * @param packageId
   */
  private fun getPackageInfo(packageId: Int) {
    repository
      .requests {
        // Unlike the other loaders, the package passes its manyThumb list directly instead of
        // wrapping one thumbnail.
        val `package` = http { getPackage(packageId) }
        val paymentPlatforms = http { paymentPlatforms() }
        if (`package` == null) throw Exception("获取商品信息失败")
        if (paymentPlatforms == null) throw Exception("获取支付平台信息失败")
        activityId = `package`.activityId
        val couponResult = http { prepayOrder(ReqOrderPrepay(productType, productId, selectedCouponId)) }
        val discount = if (activityId == null) null else couponResult?.discount
        val payPrice = couponResult?.payPrice ?: `package`.price
        val noActivity = activityId == null
        coupons = repository.http { userValidCoupons(productType, productId, payPrice) }
          ?.map { CouponWrap(it.id, it, false) }
          ?: emptyList()
        ProductPaymentUiState(
          `package`.manyThumb,
          `package`.name,
          `package`.description,
          `package`.price,
          discount,
          payPrice,
          coupons.size,
          noActivity,
          paymentPlatforms.filter { it.status == 1 }
        )
      }
      .onStart {
        showLoading()
      }
      .onEach {
        _uiState.value = it
      }
      .catch {
        toast(app, it.message)
      }
      .onCompletion {
        dismissLoading()
      }
      .launchIn(viewModelScope)
  }

  /**
   * 预支付
   *
   * @param couponId
   */
  fun prepayOrder(couponId: Int?) {
    // Stored before the request, so submitOrder sends this coupon even if the prepay fails.
    selectedCouponId = couponId

    repository
      .request { prepayOrder(ReqOrderPrepay(productType, productId, selectedCouponId)) }
      .onEach {
        // Emitted before the state update.
        _selectCouponSucceed.emit(Unit)
        _uiState.update { state ->
          val discount = if (couponId != null) it?.discount else null
          // If the result or its payPrice is null, the previous payPrice is kept.
          val payPrice = it?.payPrice ?: state.payPrice
          state.copy(deductPrice = discount, payPrice = payPrice)
        }
      }
      .catch {
        toast(app, it.message)
      }
      .launchIn(viewModelScope)
  }

  /**
   * 提交订单
   *
   * @param paymentPlatform
   */
  fun submitOrder(paymentPlatform: PaymentPlatform) {
    repository
      .request {
        submitOrder(
          ReqOrderSubmit(_uiState.value.payPrice, productType, productId, paymentPlatform.id, selectedCouponId, activityId, vipId = vipId)
        )
      }
      .onStart {
        // The message shown is the submit-loading string resource.
        showLoading(R.string.product_payment_submit_loading)
      }
      .onEach {
        // Throwing here sends the null result to catch as a toast instead of a payment event.
        if (it == null) throw Exception("订单异常")
        // Kept before dispatch so the result is still available after the payment app returns.
        orderSubmitResult = it
        // payType 1 goes to WeChat and 2 to Alipay; any other value emits no event.
        when (it.payType) {
          1 -> {
            // Each field is copied from payData; if payData is null, every PayReq field stays
            // null.
            _uiEvent.emit(ProductPaymentUiEvent.WeChat(PayReq().apply {
              appId = it.payData?.appid
              partnerId = it.payData?.partnerid
              prepayId = it.payData?.prepayid
              packageValue = it.payData?.packageStr
              nonceStr = it.payData?.noncestr
              timeStamp = it.payData?.timestamp
              sign = it.payData?.sign
            }))
          }
          2 -> {
            // Only the alipay string from payData is passed on, and it may be null.
            _uiEvent.emit(ProductPaymentUiEvent.AliPay(it.payData?.alipay))
          }
        }
      }
      .catch {
        toast(app, it.message)
      }
      .onCompletion {
        dismissLoading()
      }
      .launchIn(viewModelScope)
  }
}
