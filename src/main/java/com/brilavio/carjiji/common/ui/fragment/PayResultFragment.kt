/*
 * Shows the outcome of a payment and lets the user view the order or pay again. The first
 * rendering comes from the navigation arguments in initData. After that, initView is re-run either
 * by PayResult events from FlowBus or directly by the Alipay retry in pay. A successful outcome
 * posts VipBuySucceedEvent, and both back press and Up pop to the root page.
 */
package com.brilavio.carjiji.common.ui.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alipay.sdk.app.PayTask
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.FlowBus
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.toast
import com.dorritix.extensions.viewLifecycleScope
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.brilavio.carjiji.MainGraphDirections
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.Routes
import com.brilavio.carjiji.common.event.PayResult
import com.brilavio.carjiji.common.event.VipBuySucceedEvent
import com.brilavio.carjiji.common.model.AliPayResult
import com.brilavio.carjiji.common.model.OrderSubmitResult
import com.brilavio.carjiji.common.ui.fragment.base.BaseAppBarFragment
import com.brilavio.carjiji.common.util.navigate
import com.brilavio.carjiji.common.util.popBackRoot
import com.brilavio.carjiji.databinding.FragmentPayResultBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * 支付结果页
 */
class PayResultFragment : BaseAppBarFragment<FragmentPayResultBinding>() {

    /**
     * payResult picks the first rendering, payType and payData let a retry repeat the payment,
     * orderId feeds the success navigation, and vipId is carried in the success event.
     */
    private val args by navArgs<PayResultFragmentArgs>()

    override fun immersionBar() {
        ImmersionBar.with(this, false).run {
            titleBar(topAppBarBinding.topAppBar)
            statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            autoDarkModeEnable(true)
        }.init()
    }

    /**
     * Up returns to the root rather than to the page that started payment, matching the back-press
     * callback registered in onCreate.
     */
    override fun navigateUp() {
        popBackRoot()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 监听返回事件，返回根页面
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            popBackRoot()
        }

        // This is the only path by which a WeChat retry changes the screen, because the WeChat
        // branch of pay only sends a request. As on the Alipay path, success also posts
        // VipBuySucceedEvent with args.vipId.
        FlowBus.observe<PayResult>(this, Lifecycle.State.CREATED) { payResult ->
            when(payResult) {
                PayResult.Succeed -> {
                    Timber.d("微信支付成功")
                    // 支付成功
                    initView(PayResult.Succeed)
                    FlowBus.post(VipBuySucceedEvent::class.java, VipBuySucceedEvent(args.vipId))
                }
                PayResult.Failed -> {
                    Timber.d("微信支付失败")
                    // 支付失败
                    initView(PayResult.Failed)
                }
                PayResult.Canceled -> {
                    Timber.d("微信取消支付")
                    // 支付取消
                    initView(PayResult.Canceled)
                }
                else -> {}
            }
        }
    }

    /**
     * Later renderings come from events or from the Alipay retry, not from this argument.
     */
    override fun initData() {
        initView(args.payResult)
    }

    /**
     * Failed and canceled share one look. Each call replaces both click listeners, so repeated
     * calls don't stack handlers. The cancel button's role switches between viewing the order on
     * success and paying again otherwise.
     */
    private fun initView(payResult: PayResult) {
        when(payResult) {
            PayResult.Succeed -> {
                binding.run {
                    ivResult.setImageResource(R.drawable.pay_succeed)
                    tvResult.setText(R.string.pay_result_succeed)
                    tvResultTips.setText(R.string.pay_result_succeed_tips)
                    btnCancel.setText(R.string.pay_result_view_order)
                    ViewCompat.setBackgroundTintList(btnCancel, ColorStateList.valueOf(getMaterialColor(R.attr.colorPrimary)))
                    btnCancel.setOnClickListener {
                        // Popping to the root first means the order graph and the order detail are
                        // pushed above the root, not above this result page.
                        popBackRoot()
                        findNavController().navigate(MainGraphDirections.actionGlobalOrderGraph())
                        navigate(Routes.orderDetail(args.orderId))
                    }
                    btnConfirm.setOnClickListener {
                        popBackRoot()
                    }
                }
            }
            PayResult.Failed, PayResult.Canceled -> {
                binding.run {
                    ivResult.setImageResource(R.drawable.pay_failed)
                    tvResult.setText(R.string.pay_result_failed)
                    tvResultTips.setText(R.string.pay_result_failed_tips)
                    btnCancel.setText(R.string.pay_result_continue_pay)
                    ViewCompat.setBackgroundTintList(btnCancel, ColorStateList.valueOf(getMaterialColor(R.attr.mdRed)))
                    btnCancel.setOnClickListener {
                        // A retry reuses the original payType and payData from the arguments, and
                        // no new order is submitted here.
                        pay(args.payType, args.payData)
                    }
                    btnConfirm.setOnClickListener {
                        popBackRoot()
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * 支付
     */
    private fun pay(payType: Int, payData: OrderSubmitResult.PayData) {
        // payType 1 sends a WeChat request and 2 runs Alipay. Any other value matches no branch,
        // so the retry button then does nothing.
        when(payType) {
            1 -> {
                // 微信支付
                val req = PayReq().apply {
                    appId = payData.appid
                    partnerId = payData.partnerid
                    prepayId = payData.prepayid
                    packageValue = payData.packageStr
                    nonceStr = payData.noncestr
                    timeStamp = payData.timestamp
                    sign = payData.sign
                }
                val msgApi = WXAPIFactory.createWXAPI(requireContext(), null)
                // Without the app installed, nothing is sent and only a toast appears, so the page
                // keeps its failed look.
                if (msgApi.isWXAppInstalled) {
                    // 注册到微信
                    msgApi.registerApp(req.appId)
                    msgApi.sendReq(req)
                } else {
                    toast(R.string.product_payment_wechat_not_installed)
                }
            }
            2 -> {
                // 支付宝支付
                viewLifecycleScope.launch {
                    // payV2 blocks until the Alipay flow ends, so it runs on Dispatchers.Default.
                    // The true argument asks the SDK to show its loading indicator, and
                    // AliPayResult wraps the returned map to expose resultStatus.
                    val payResult = withContext(Dispatchers.Default) {
                        AliPayResult(PayTask(requireActivity()).payV2(payData.alipay, true))
                    }
                    // "9000" is handled as success and "6001" as a user cancel. Every other
                    // status, including an empty one, falls to failure.
                    when(payResult.resultStatus) {
                        "9000" -> {
                            Timber.d("支付宝支付成功")
                            // 支付成功
                            initView(PayResult.Succeed)
                            FlowBus.post(VipBuySucceedEvent::class.java, VipBuySucceedEvent(args.vipId))
                        }
                        "6001" -> {
                            Timber.d("支付宝取消支付")
                            // 用户中途取消
                            initView(PayResult.Canceled)
                        }
                        else -> {
                            Timber.d("支付宝支付失败")
                            // 支付失败
                            initView(PayResult.Failed)
                        }
                    }
                }
            }
        }
    }
}
