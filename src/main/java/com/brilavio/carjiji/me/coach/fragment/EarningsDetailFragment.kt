/*
 * Shows the details of one earnings record, whose id comes from the navigation arguments. The
 * record is requested through the view model, and each emitted UI state is written into the money
 * text and the source, account, order number and creation time rows. The order-number row and the
 * customer-service row route their taps to onClick. Those taps open either the order detail screen
 * or a helpline chooser.
 */
package com.brilavio.carjiji.me.coach.fragment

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
import com.brilavio.carjiji.common.util.navigate
import com.brilavio.carjiji.databinding.FragmentEarningsDetailBinding
import com.brilavio.carjiji.me.coach.viewmodel.EarningsDetailViewModel
import kotlinx.coroutines.launch

class EarningsDetailFragment : BaseViewModelAppBarFragment<FragmentEarningsDetailBinding, EarningsDetailViewModel>(),
    View.OnClickListener {

    override val viewModel: EarningsDetailViewModel by viewModels()

    private val args: EarningsDetailFragmentArgs by navArgs()

    override fun immersionBar() {
        ImmersionBar.with(this, false).run {
            titleBar(binding.topAppBar)
            statusBarColorInt(getMaterialColor(this@EarningsDetailFragment, R.attr.colorSurface))
            navigationBarColorInt(getMaterialColor(this@EarningsDetailFragment, R.attr.colorSurface))
            autoDarkModeEnable(true)
            init()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to the fragment lifecycle rather than the view lifecycle, so the load runs once per
        // fragment instance and waits until the fragment is first resumed.
        lifecycleScope.launchWhenResumed {
            viewModel.getEarningsInfo(args.earningsId)
        }

    }

    override fun initData() {

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on the next
            // start, so binding is only touched while the view is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    // A money value of 12.5 is shown as "+12.5".
                    binding.tvMoney.text = "+${it.money}"
                    binding.tlSource.setExtraText(it.source)
                    binding.tlAccount.setExtraText(it.account)
                    binding.tlOrderNo.setExtraText(it.orderNo)
                    binding.tlCreateTime.setExtraText(it.createTime)
                }
            }
        }

        clickOn(this, binding.tlOrderNo, binding.tlCustomService)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tl_custom_service -> {
                // The bottom list shows the app's helplines, and picking one hands that entry's
                // text to the dialer.
                XPopup.Builder(requireContext())
                    .isDestroyOnDismiss(true)
                    .asBottomList(
                        getString(R.string.customer_service_title),
                        MyApp.instance.helplines
                    ) { _, text ->
                        openDial(text)
                    }.show()
            }

            R.id.tl_order_no -> {
                val orderId = viewModel.orderId
                // A missing or non-positive order id, such as 0, makes the tap do nothing.
                if (orderId == null || orderId <= 0) {
                    return
                }
                navigate(Routes.orderDetail(orderId))
            }

        }

    }

}
