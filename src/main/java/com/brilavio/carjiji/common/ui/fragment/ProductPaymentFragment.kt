/*
 * Runs a product checkout screen. On first resume it asks the view model for product info, then
 * renders price, coupon, coach discount and payment platforms from the view model's state flow,
 * and submits an order with the selected platform when pay is tapped. The view model answers
 * through an event flow carrying either a WeChat pay request or an Alipay order string. Alipay
 * reports its result when the SDK call returns, while WeChat results arrive later as PayResult
 * events on FlowBus. Both paths navigate to the pay result screen with the submitted order's
 * payData and orderId, and post VipBuySucceedEvent only on success.
 */
package com.brilavio.carjiji.common.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alipay.sdk.app.PayTask
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.dorritix.extensions.FlowBus
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.toast
import com.dorritix.extensions.viewLifecycleScope
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.event.PayResult
import com.brilavio.carjiji.common.event.VipBuySucceedEvent
import com.brilavio.carjiji.common.model.AliPayResult
import com.brilavio.carjiji.common.ui.adapter.PaymentMethodAdapter
import com.brilavio.carjiji.common.ui.dialog.SelectCouponPopup
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.common.viewmodel.ProductPaymentUiEvent
import com.brilavio.carjiji.common.viewmodel.ProductPaymentViewModel
import com.brilavio.carjiji.databinding.FragmentProductPaymentBinding
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Implements View.OnClickListener so this same instance handles taps on the coupon row and the pay
 * button.
 */
class ProductPaymentFragment : BaseViewModelAppBarFragment<FragmentProductPaymentBinding, ProductPaymentViewModel>(),
    View.OnClickListener {
    override val viewModel: ProductPaymentViewModel by viewModels()
    /**
     * Supplies productType and productId for the product fetch, and vipId, which is passed on to
     * the view model, the result screen and the success event.
     */
    val args by navArgs<ProductPaymentFragmentArgs>()
    private lateinit var paymentMethodAdapter: PaymentMethodAdapter

    /**
     * Puts the top app bar under the status bar and takes both bar colors from theme attributes,
     * so the bars follow the current light or dark theme.
     */
    override fun immersionBar() {
        ImmersionBar.with(this, false).apply {
            titleBar(binding.topAppBar)
            statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            navigationBarColorInt(getMaterialColor(android.R.attr.colorBackground))
            autoDarkModeEnable(true)
        }.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observed from onCreate with CREATED as the minimum state, so a result still arrives
        // while the fragment is stopped behind the WeChat app. Navigation inside each branch waits
        // in launchWhenResumed until the screen is back in front.
        FlowBus.observe<PayResult>(this, Lifecycle.State.CREATED, onEvent = {
            when (it) {
                PayResult.Succeed -> {
                    Timber.d("微信支付成功")

                    lifecycleScope.launchWhenResumed {
                        // If no order has been submitted, or it lacks payData or orderId, the
                        // branch ends silently with no navigation and no event.
                        val payData = viewModel.orderSubmitResult?.payData ?: return@launchWhenResumed
                        val orderId = viewModel.orderSubmitResult?.orderId ?: return@launchWhenResumed
                        findNavController().navigate(
                            ProductPaymentFragmentDirections.actionProductPaymentFragmentToPayResultFragment(
                                it,
                                1, // 微信支付
                                payData,
                                orderId,
                                vipId = args.vipId
                            )
                        )

                        // Only the success branch posts VipBuySucceedEvent, and only after
                        // navigating, so the failed and canceled branches never notify listeners.
                        FlowBus.post(VipBuySucceedEvent::class.java, VipBuySucceedEvent(args.vipId))
                    }
                }
                PayResult.Failed -> {
                    Timber.d("微信支付失败")

                    lifecycleScope.launchWhenResumed {
                        val payData = viewModel.orderSubmitResult?.payData ?: return@launchWhenResumed
                        val orderId = viewModel.orderSubmitResult?.orderId ?: return@launchWhenResumed
                        findNavController().navigate(
                            ProductPaymentFragmentDirections.actionProductPaymentFragmentToPayResultFragment(
                                it,
                                1, // 微信支付
                                payData,
                                orderId,
                                vipId = args.vipId
                            )
                        )
                    }
                }
                PayResult.Canceled -> {
                    Timber.d("微信取消支付")

                    lifecycleScope.launchWhenResumed {
                        val payData = viewModel.orderSubmitResult?.payData ?: return@launchWhenResumed
                        val orderId = viewModel.orderSubmitResult?.orderId ?: return@launchWhenResumed
                        findNavController().navigate(
                            ProductPaymentFragmentDirections.actionProductPaymentFragmentToPayResultFragment(
                                it,
                                1, // 微信支付
                                payData,
                                orderId,
                                vipId = args.vipId
                            )
                        )
                    }
                }
            }
        })

        // 获取商品信息
        lifecycleScope.launchWhenResumed {
            // A vipId of 0 or below leaves the view model's own vipId unchanged. launchWhenResumed
            // runs this block once per fragment instance, not on every resume.
            if (args.vipId > 0) {
                viewModel.vipId = args.vipId
            }
            viewModel.getProductInfo(args.productType, args.productId)
        }
    }

    override fun initData() {
        val uiState = viewModel.uiState

        // repeatOnLifecycle cancels this collection when the view drops below STARTED and restarts
        // it on return. Each restart redraws the whole screen from the latest state.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect {
                    binding.ivCover.setImages(it.productImages)
                    binding.tvProductName.text = it.productName
                    binding.tvProductDesc.text = it.productDesc
                    // The price string is shown exactly as emitted, with only the currency sign
                    // prepended and no rounding or formatting.
                    binding.tvProductPrice.text = "￥${it.productPrice}"
                    binding.ltPrice.setExtraText("￥${it.productPrice}")
                    binding.ltActualPrice.setExtraText("￥${it.payPrice}")

                    // The extra-discount row appears only for a non-coach user bound to a coach. A
                    // missing studentsDiscount counts as "10", which shows the no-discount text.
                    if (!Sp.isCoach && Sp.hasBoundCoach) {
                        val studentsDiscount = Sp.user!!.coach!!.studentsDiscount ?: "10"
                        // Compared as BigDecimal rather than as text: for example, "8.5" is below
                        // 10 and is shown through the discount format string, while "10" or "10.0"
                        // takes the no-discount branch.
                        val discount = BigDecimal(studentsDiscount)
                        // 低于 10 折时显示折扣
                        if (discount < BigDecimal("10")) {
                            binding.ltAdditionalDiscount.isVisible = true
                            binding.ltAdditionalDiscount.setExtraText(
                                getString(R.string.product_payment_additional_discount, studentsDiscount)
                            )
                        } else {
                            binding.ltAdditionalDiscount.isVisible = true
                            binding.ltAdditionalDiscount.setExtraText(R.string.product_payment_additional_no_discount)
                        }
                    } else {
                        binding.ltAdditionalDiscount.isVisible = false
                    }

                    if (it.showCoupon) {
                        binding.ltCoupon.isVisible = true
                        // A non-null deductPrice means a coupon is applied and is shown in red as
                        // a negative amount. Otherwise the text is reset to the primary color,
                        // because a state from an earlier emission may have left it red.
                        if (it.deductPrice != null) {
                            binding.ltCoupon.setExtraText("-￥${it.deductPrice}")
                            binding.ltCoupon.extraText.setTextColor(binding.ltCoupon.extraText.getMaterialColor(R.attr.mdRed))
                        } else {
                            binding.ltCoupon.extraText.setTextColor(binding.ltCoupon.extraText.getMaterialColor(android.R.attr.textColorPrimary))
                            if (it.availableCouponCount > 0) {
                                binding.ltCoupon.setExtraText(getString(R.string.product_payment_coupon_usable_count, it.availableCouponCount))
                            } else {
                                binding.ltCoupon.setExtraText(R.string.product_payment_coupon_not_usable)
                            }
                        }
                    } else {
                        binding.ltCoupon.isVisible = false
                    }

                    // Every emission keeps an earlier choice when that platform is still listed,
                    // and otherwise selects the first platform. An empty list leaves
                    // nothing selected, and pressing pay then shows the empty-method toast.
                    val previousPlatform = paymentMethodAdapter.selectedItems.firstOrNull()
                    paymentMethodAdapter.update(it.paymentPlatforms)
                    if (it.paymentPlatforms.isNotEmpty()) {
                        // indexOf matches by equals, so an earlier choice survives only if the new
                        // list has an equal platform. A null previous choice gives -1 and falls
                        // back to index 0.
                        val previousIndex = it.paymentPlatforms.indexOf(previousPlatform)
                        paymentMethodAdapter.selectItem(if (previousIndex >= 0) previousIndex else 0, true)
                    }
                }
            }
        }

        val uiEvent = viewModel.uiEvent
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiEvent.collect {
                    when (it) {
                        is ProductPaymentUiEvent.WeChat -> {
                            // The API is created without an app id and is registered with the app
                            // id carried by the pay request before that request is sent. If WeChat
                            // is not installed, only a toast is shown and no result event follows.
                            val wxApi = WXAPIFactory.createWXAPI(requireContext(), null)
                            if (wxApi.isWXAppInstalled) {
                                wxApi.registerApp(it.payReq.appId)
                                wxApi.sendReq(it.payReq)
                            } else {
                                toast(R.string.product_payment_wechat_not_installed)
                            }
                        }
                        is ProductPaymentUiEvent.AliPay -> {
                            // This is launched in a separate scope, outside the repeatOnLifecycle
                            // block, so the Alipay call is not cancelled when the screen stops
                            // while the Alipay page is in front. It also lets the event collector
                            // keep running.
                            viewLifecycleScope.launch {
                                // PayTask.payV2 blocks until the Alipay flow returns, so it runs
                                // on Dispatchers.Default, and its raw result map is read through
                                // AliPayResult.
                                val aliPayResult = withContext(Dispatchers.Default) {
                                    AliPayResult(PayTask(requireActivity()).payV2(it.orderInfo, true))
                                }
                                // The status string selects the outcome passed to the result
                                // screen: "9000" maps to Succeed, "6001" maps to Canceled, and any
                                // other value, including an unknown one, maps to Failed.
                                when (aliPayResult.resultStatus) {
                                    "9000" -> {
                                        Timber.d("支付宝支付成功")
                                        findNavController().navigate(
                                            ProductPaymentFragmentDirections.actionProductPaymentFragmentToPayResultFragment(
                                                PayResult.Succeed,
                                                2, // 支付宝支付
                                                viewModel.orderSubmitResult?.payData ?: return@launch,
                                                viewModel.orderSubmitResult?.orderId ?: return@launch, vipId = args.vipId
                                            )
                                        )
                                        // If payData or orderId was null, the return@launch inside
                                        // the arguments above exits before this line, so neither
                                        // navigation nor the event happens.
                                        FlowBus.post(VipBuySucceedEvent::class.java, VipBuySucceedEvent(args.vipId))
                                    }
                                    "6001" -> {
                                        Timber.d("支付宝取消支付")
                                        findNavController().navigate(
                                            ProductPaymentFragmentDirections.actionProductPaymentFragmentToPayResultFragment(
                                                PayResult.Canceled,
                                                2, // 支付宝支付
                                                viewModel.orderSubmitResult?.payData ?: return@launch,
                                                viewModel.orderSubmitResult?.orderId ?: return@launch, vipId = args.vipId
                                            )
                                        )
                                    }
                                    else -> {
                                        Timber.d("支付宝支付失败")
                                        findNavController().navigate(
                                            ProductPaymentFragmentDirections.actionProductPaymentFragmentToPayResultFragment(
                                                PayResult.Failed,
                                                2, // 支付宝支付
                                                viewModel.orderSubmitResult?.payData ?: return@launch,
                                                viewModel.orderSubmitResult?.orderId ?: return@launch, vipId = args.vipId
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // These colors are set once per view. The coupon color may later be switched by the state
        // collector depending on whether a deduction is applied.
        binding.ltPrice.extraText.setTextColor(binding.ltPrice.extraText.getMaterialColor(android.R.attr.textColorPrimary))
        binding.ltCoupon.extraText.setTextColor(binding.ltCoupon.extraText.getMaterialColor(android.R.attr.textColorPrimary))
        binding.ltActualPrice.extraText.setTextColor(binding.ltActualPrice.extraText.getMaterialColor(R.attr.mdRed))

        paymentMethodAdapter = PaymentMethodAdapter()
        // Removing the item animator means list updates and selection changes redraw immediately,
        // without animations.
        binding.rvPaymentMethod.itemAnimator = null
        binding.rvPaymentMethod.adapter = paymentMethodAdapter
        // A tap selects that row. Pay later submits whichever platform is first in selectedItems.
        paymentMethodAdapter.setOnItemClickListener { _, _, position ->
            paymentMethodAdapter.selectItem(position, true, false)
        }

        // Routes taps on the coupon row and the pay button to onClick, which branches on their
        // view ids.
        clickOn(this@ProductPaymentFragment, binding.ltCoupon, binding.btnPay)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.lt_coupon -> {
                // The popup receives this fragment. isDestroyOnDismiss makes XPopup release it on
                // dismiss, so each tap builds a new one.
                XPopup.Builder(requireContext()).isDestroyOnDismiss(true)
                    .asCustom(SelectCouponPopup(this)).show()
            }

            R.id.btn_pay -> {
                // With no selected platform, for example when the state held an empty platform
                // list, pay only shows a toast and no order is submitted.
                val platform = paymentMethodAdapter.selectedItems.firstOrNull() ?: let {
                    toast(R.string.product_payment_payment_method_empty_error)
                    return
                }
                // The view model's answer comes back through uiEvent as a WeChat or Alipay event,
                // which is handled in initData.
                viewModel.submitOrder(platform)
            }
        }
    }
}
