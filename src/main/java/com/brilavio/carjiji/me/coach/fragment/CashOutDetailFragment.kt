/*
 * Shows the details of one cash-out record, identified by the navigation argument cashOutId.
 * onCreate asks the view model to load the record. initData then collects the view model's uiState
 * and writes the account, progress, amount, time and order number into the binding. A tap on the
 * customer-service row opens a bottom list of helplines, and choosing one dials it.
 */
package com.brilavio.carjiji.me.coach.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import coil.load
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.openDial
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.MyApp
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.databinding.FragmentCashOutDetailBinding
import com.brilavio.carjiji.me.coach.viewmodel.CashOutDetailViewModel
import kotlinx.coroutines.launch

class CashOutDetailFragment :
    BaseViewModelAppBarFragment<FragmentCashOutDetailBinding, CashOutDetailViewModel>(),
    View.OnClickListener {
    override val viewModel: CashOutDetailViewModel by viewModels()
    /**
     * Generated navigation args; cashOutId is the key passed to the view model's loader.
     */
    private val args: CashOutDetailFragmentArgs by navArgs()

    override fun immersionBar() {
        // The top app bar is padded below the status bar, and both system bars take the theme's
        // surface color.
        ImmersionBar.with(this, false).run {
            titleBar(binding.topAppBar)
            statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            autoDarkModeEnable(true)
        }.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The block waits until the fragment is first resumed, runs the load once, and then
        // finishes. It does not reload on later resumes.
        lifecycleScope.launchWhenResumed {
            viewModel.getCashOutInfo(args.cashOutId)
        }
    }

    override fun initData() {
        val uiState = viewModel.uiState
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is tied to the view lifecycle. It stops when the view drops below STARTED
            // and restarts, receiving the current state again, when the view returns, so binding
            // is never touched after the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect { state ->
                    val cashOut = state.cashOut ?: return@collect
                    // Types 1 and 2 each pick their own icon, label, description and account
                    // prefix; any other type leaves those views as the layout defines them.
                    if (cashOut.type == 1) {
                        binding.ivAccountType.load(R.drawable.ic_wechat_pay)
                        binding.tvAccountType.setText(R.string.cash_account_wechat)
                        binding.tlDesc.setExtraText(R.string.cash_out_detail_desc_wechat)
                        // Only the last four characters of the account are shown; "6222001234"
                        // becomes "1234", and an account shorter than four characters is shown
                        // whole.
                        binding.tlAccount.setExtraText(
                            "${getString(R.string.cash_account_wechat)}（${cashOut.account.takeLast(4)}）${cashOut.realName}"
                        )
                    } else if (cashOut.type == 2) {
                        binding.ivAccountType.load(R.drawable.ic_alipay)
                        binding.tvAccountType.setText(R.string.cash_account_alipay)
                        binding.tlDesc.setExtraText(R.string.cash_out_detail_desc_alipay)
                        binding.tlAccount.setExtraText(
                            "${getString(R.string.cash_account_alipay)}（${cashOut.account.takeLast(4)}）${cashOut.realName}"
                        )
                    }
                    // The status fills the progress line from the left: 1 checks the first two
                    // steps and tints the first dash; 2 checks all three steps and tints both
                    // dashes. Other values change nothing here.
                    when (cashOut.status) {
                        1 -> {
                            binding.ctvProgress1.isChecked = true
                            binding.ctvProgress2.isChecked = true
                            binding.dashLine1.backgroundTintList = ColorStateList.valueOf(
                                getMaterialColor(R.attr.colorPrimary)
                            )
                            binding.tvStatus.setText(R.string.cash_out_detail_cash_outing)
                        }
                        2 -> {
                            binding.ctvProgress1.isChecked = true
                            binding.ctvProgress2.isChecked = true
                            binding.ctvProgress3.isChecked = true
                            binding.dashLine1.backgroundTintList = ColorStateList.valueOf(
                                getMaterialColor(R.attr.colorPrimary)
                            )
                            binding.dashLine2.backgroundTintList = ColorStateList.valueOf(
                                getMaterialColor(R.attr.colorPrimary)
                            )
                            binding.tvStatus.setText(R.string.cash_out_detail_cash_out_succeeded)
                        }
                        else -> {}
                    }
                    binding.tvMoney.setText(cashOut.money)
                    binding.tlCreateTime.setExtraText(cashOut.createdAt)
                    binding.tlOrderNo.setExtraText(cashOut.cashNo)
                }
            }
        }
        clickOn(binding.tlCustomService)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tl_custom_service -> {
                // The popup is destroyed on dismiss, so each tap builds a fresh list from
                // MyApp.instance.helplines, and the chosen entry's text goes to openDial.
                XPopup.Builder(requireContext())
                    .isDestroyOnDismiss(true)
                    .asBottomList(getString(R.string.customer_service_title), MyApp.instance.helplines) { _, s ->
                        openDial(s)
                    }.show()
            }
            else -> {}
        }
    }

}
