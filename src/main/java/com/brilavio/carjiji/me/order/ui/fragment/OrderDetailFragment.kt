/*
 * Shows one order's details. onCreate asks OrderDetailViewModel to load the order named by the
 * navigation arguments, and initData binds its uiState to the text fields and the product list
 * while the view is at least STARTED. Tapping a product does one of three things: it opens a VIP
 * package, calls needLoginFunctionClick, or asks RenewalProductViewModel for the user's renewal
 * state. Renewal events come back through a second collector and end in needLogin or
 * needLoginFunctionClick. The customer-service views open a list of helpline numbers to dial.
 */
package com.brilavio.carjiji.me.order.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.openDial
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.MyApp
import com.brilavio.carjiji.common.app.Routes
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.common.ui.fragment.base.FunctionType
import com.brilavio.carjiji.common.util.navigate
import com.brilavio.carjiji.common.viewmodel.RenewalProductUiEvent
import com.brilavio.carjiji.common.viewmodel.RenewalProductViewModel
import com.brilavio.carjiji.databinding.FragmentOrderDetailBinding
import com.brilavio.carjiji.me.order.ui.adapter.OrderDetailProductAdapter
import com.brilavio.carjiji.me.order.viewmodel.OrderDetailViewModel
import java.math.BigDecimal
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class OrderDetailFragment :
    BaseViewModelAppBarFragment<FragmentOrderDetailBinding, OrderDetailViewModel>(), View.OnClickListener {

    /**
     * Created and attached to rvProduct in initData; the uiState collector reads it to submit each
     * product list, so it has to be assigned before that collector first runs.
     */
    private lateinit var adapter: OrderDetailProductAdapter

    override val viewModel: OrderDetailViewModel by viewModels()

    /**
     * A separate fragment-scoped model: product clicks feed it through getUserRenewal, and
     * initData collects its renewalEvent flow.
     */
    private val renewalViewModel: RenewalProductViewModel by viewModels()

    private val args: OrderDetailFragmentArgs by navArgs()

    /**
     * Pads topAppBar below the status bar and colours the status and navigation bars from theme
     * attributes; autoDarkModeEnable lets the bar icons follow the chosen colours.
     */
    override fun immersionBar() {
        ImmersionBar.with(this, false).run {
            titleBar(binding.topAppBar)
            statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            navigationBarColorInt(getMaterialColor(android.R.attr.colorBackground))
            autoDarkModeEnable(true)
        }.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched in the fragment's own scope rather than the view's. The order is therefore
        // requested once per fragment instance, when it first reaches RESUMED, and not again when
        // only the view is recreated.
        lifecycleScope.launchWhenResumed { viewModel.getOrderDetail(args.orderId) }
    }

    override fun initData() {
        val uiState = viewModel.uiState
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect { uiState ->
                    binding.apply {
                        tvUserName.text =
                            getString(R.string.order_detail_user_name, uiState.userName)
                        tvUserPhone.text =
                            getString(R.string.order_detail_user_phone, uiState.userPhone)
                        tvOrderNo.text = uiState.orderNo
                        tvOrderTime.text = uiState.orderTime
                        tvPaymentMethod.text = uiState.paymentMethod
                        tvPayTime.text = uiState.payTime
                        tvTotalPrice.text = uiState.totalPrice
                        tvDiscountPrice.text = uiState.discountPrice
                        tvPayPrice.text = uiState.payPrice
                        // isNullOrEmpty also smart-casts additionalDiscount to non-null for the
                        // else branch; a null or empty value hides both the label and the value.
                        if (uiState.additionalDiscount.isNullOrEmpty()) {
                            tvAdditionalDiscountLabel.visibility = View.GONE
                            tvAdditionalDiscount.visibility = View.GONE
                        } else {
                            // The string is parsed as a number, so a non-numeric value throws
                            // here. A value below 10, such as "8.5", is shown through
                            // order_detail_additional_discount; 10 or more, such as "10", shows
                            // the no-discount text instead. The label stays visible in both cases.
                            if (uiState.additionalDiscount.toBigDecimal() < BigDecimal("10")) {
                                tvAdditionalDiscountLabel.visibility = View.VISIBLE
                                tvAdditionalDiscount.visibility = View.VISIBLE
                                tvAdditionalDiscount.text =
                                    getString(
                                        R.string.order_detail_additional_discount,
                                        uiState.additionalDiscount
                                    )
                            } else {
                                tvAdditionalDiscountLabel.visibility = View.VISIBLE
                                tvAdditionalDiscount.visibility = View.VISIBLE
                                tvAdditionalDiscount.text =
                                    getString(R.string.order_detail_additional_no_discount)
                            }
                        }
                        // The product list is replaced on every uiState emission.
                        adapter.submitList(uiState.products)
                    }
                }
            }
        }
        // The let only renames the flow. Event types other than the three handled below are
        // ignored.
        renewalViewModel.renewalEvent.let { uiState ->
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    uiState.collect { uiState ->
                        when (uiState) {
                            is RenewalProductUiEvent.NeedLogin -> {
                                needLogin()
                            }

                            is RenewalProductUiEvent.CanUse -> {
                                // CanUse passes true and UnPaid passes false as the first
                                // argument, both with the product type and id carried by the
                                // event.
                                needLoginFunctionClick(true, uiState.productType, uiState.productId)
                            }

                            is RenewalProductUiEvent.UnPaid -> {
                                needLoginFunctionClick(
                                    false,
                                    uiState.productType,
                                    uiState.productId
                                )
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
        adapter = OrderDetailProductAdapter()
        binding.rvProduct.adapter = adapter
        // Product type 5 with a vipId opens the VIP package route for its productId; without a
        // vipId it calls needLoginFunctionClick with false and FunctionType.PACKAGE. Other types
        // need a non-null product, whose price, prType and id start the renewal check that
        // renewalEvent answers. A null product makes the tap do nothing.
        adapter.setOnItemClickListener { _, item, _ ->
            if (item.productType == 5) {
                if (item.vipId != null) {
                    navigate(Routes.vipPackage(item.productId))
                } else {
                    needLoginFunctionClick(false, FunctionType.PACKAGE, item.productId)
                }
            } else {
                item.product?.let { product ->
                    renewalViewModel.getUserRenewal(
                        product.price,
                        product.prType, product.id
                    )
                }
            }
        }
        // onClick below handles these three customer-service views together.
        clickOn(
            binding.btnAfterSalesService,
            binding.tvCustomerService,
            binding.btnCustomerService
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            // All three ids show the same bottom list of MyApp.instance.helplines. Picking one
            // passes that number to openDial, and isDestroyOnDismiss(true) releases the popup once
            // it closes.
            R.id.btn_after_sales_service, R.id.btn_customer_service, R.id.tv_customer_service -> {
                // 联系客服，展示客服热线电话
                XPopup.Builder(requireContext())
                    .isDestroyOnDismiss(true)
                    .asBottomList(
                        getString(R.string.customer_service_title),
                        MyApp.instance.helplines
                    ) { _, helpline ->
                        openDial(helpline)
                    }
                    .show()
            }
        }
    }
}
