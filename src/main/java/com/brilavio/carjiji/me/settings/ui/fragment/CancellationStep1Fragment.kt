/*
 * Shows the first step of account cancellation. The next-step button stays locked while a
 * countdown in the view model runs, and it unlocks when the countdown ends. onCreate starts the
 * countdown, and initData maps each uiState onto the button's enabled state and label. onClick
 * then moves to step 2.
 */
package com.brilavio.carjiji.me.settings.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.observe
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.databinding.FragmentCancellationStep1Binding
import com.brilavio.carjiji.me.settings.viewmodel.CancellationStep1UiState
import com.brilavio.carjiji.me.settings.viewmodel.CancellationStep1ViewModel

/**
 * 第一步
 */
class CancellationStep1Fragment : BaseViewModelAppBarFragment<FragmentCancellationStep1Binding, CancellationStep1ViewModel>(),
  View.OnClickListener {
  override val viewModel: CancellationStep1ViewModel by viewModels()

  override fun immersionBar() {
    ImmersionBar.with(this, false).apply {
      statusBarView(binding.statusBarView)
      navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
      statusBarDarkFont(true)
      navigationBarDarkIcon(true)
      init()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The block runs once per fragment instance, the first time the fragment is resumed.
    // Recreating the view does not restart the countdown.
    lifecycleScope.launchWhenResumed {
      viewModel.startCountDown()
    }
  }

  override fun initData() {
    viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
      when(uiState){
        is CancellationStep1UiState.CountDownStart -> {
          // Disabling the button here stops the user from moving on before the countdown ends.
          binding.btnNextStep.isEnabled = false
          binding.btnNextStep.text = getString(R.string.cancellation_step_1_confirm, uiState.remainSeconds)
        }
        is CancellationStep1UiState.CountDownInProgress -> {
          // Only the label changes here. The button stays disabled from CountDownStart.
          binding.btnNextStep.text = getString(R.string.cancellation_step_1_confirm, uiState.remainSeconds)
        }
        // This is the only state that re-enables the button and switches to the label without a
        // seconds count.
        CancellationStep1UiState.CountDownFinish -> {
          binding.btnNextStep.isEnabled = true
          binding.btnNextStep.text = getString(R.string.cancellation_step_1_confirm2)
        }
        else -> {}
      }
    }
    clickOn(binding.btnNextStep)
  }

  override fun onClick(view: View) {
    when(view.id){
      R.id.btn_next_step -> {
        // The navigation action carries no arguments, so step 2 receives nothing from this screen.
        findNavController().navigate(CancellationStep1FragmentDirections.actionCancellationStep1FragmentToCancellationStep2Fragment())
      }
    }
  }
}
