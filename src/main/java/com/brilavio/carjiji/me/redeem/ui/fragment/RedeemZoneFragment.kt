/*
 * Lets the user look up a redeem code, shows what it grants in a popup, and redeems it once they
 * confirm. A tap on the redeem button asks the view model for the code's details. The view model
 * answers through uiEvent: ShowRedemptionInfo opens the popup, whose confirm callback calls
 * redeemProduct, and RedeemSucceed clears the input.
 */
package com.brilavio.carjiji.me.redeem.ui.fragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.databinding.FragmentRedeemZoneBinding
import com.brilavio.carjiji.me.redeem.ui.dialog.RedeemProductPopup
import com.brilavio.carjiji.me.redeem.viewmodel.RedeemZoneUiEvent
import com.brilavio.carjiji.me.redeem.viewmodel.RedeemZoneViewModel
import kotlinx.coroutines.launch

class RedeemZoneFragment : BaseViewModelAppBarFragment<FragmentRedeemZoneBinding, RedeemZoneViewModel>(),
    View.OnClickListener {
    override val viewModel by viewModels<RedeemZoneViewModel>()

    override fun immersionBar() {
        ImmersionBar.with(this, false)
            .titleBar(topAppBarBinding.topAppBar)
            .statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            .navigationBarColorInt(getMaterialColor(android.R.attr.colorBackground))
            .autoDarkModeEnable(true)
            .init()
    }

    override fun initData() {
        // Tying collection to the view's lifecycle, not the fragment's, stops it when the view is
        // destroyed.
        val owner = viewLifecycleOwner
        // Collect UI events only while the view is at least STARTED
        owner.lifecycleScope.launch {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvent.collect { event ->
                    when (event) {
                        is RedeemZoneUiEvent.ShowRedemptionInfo ->{
                            // Each event builds a new popup, and it is destroyed on dismiss rather
                            // than reused.
                            XPopup.Builder(requireContext())
                                .isDestroyOnDismiss(true)
                                .asCustom( RedeemProductPopup(
                                    context=requireContext(),
                                    items = event.redeemProducts){
                                    // Redeems the code carried by the event, not the field's
                                    // current text, so later edits don't change what is redeemed.
                                    viewModel.redeemProduct(event.redeemCode)
                                })
                                .show()
                        }

                        RedeemZoneUiEvent.RedeemSucceed ->{
                            binding.etCode.setText("")
                        }
                    }
                }
            }
        }
        clickOn(binding.btnRedeem)
    }

    override fun onClick(view: View) {
        // btn_redeem is the only id handled here; other clicks do nothing.
        when(view.id){
            R.id.btn_redeem ->{
                // Only surrounding whitespace is trimmed; an empty code is still passed on, with
                // no check here.
                viewModel.getRedemptionInfo(
                    redeemCode = binding.etCode.text.trim().toString()
                )
            }
        }
    }
}
