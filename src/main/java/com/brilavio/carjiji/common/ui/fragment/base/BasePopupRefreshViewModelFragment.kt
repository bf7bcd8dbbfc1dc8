/*
 * Watches the view model's pending popup item while the view is resumed, and shows an activity
 * popup for each non-null item. The popup appears only when the current navigation destination
 * equals the subclass's currentDestinationId and no earlier popup is showing. A click inside it
 * goes through functionClick and then dismisses it, and its other callback asks the view model to
 * remove the last popup.
 */
package com.brilavio.carjiji.common.ui.fragment.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.brilavio.carjiji.common.model.PopupItem
import com.brilavio.carjiji.common.ui.dialog.ActivityPopup
import com.brilavio.carjiji.common.viewmodel.base.BasePopupRefreshViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

abstract class BasePopupRefreshViewModelFragment<VB : ViewBinding, VM : BasePopupRefreshViewModel> : BaseRefreshViewModelFragment<VB, VM>() {

	private var activityPopup: BasePopupView? = null

	override fun init() {
		// 对弹窗信息流的状态监听
		val pendingPopupItem = viewModel.pendingPopupItem
		// Tied to the view lifecycle, so collection ends when the fragment's view is destroyed.
		viewLifecycleOwner.lifecycleScope.launch {
			// Collection restarts on each resume and stops below RESUMED, so no popup opens while
			// the fragment is paused or stopped.
			viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
				pendingPopupItem.collect {
					if (it != null) {
						showActivityPopup(it)
					}
				}
			}
		}
		super.init()
	}

	// 活动弹窗
	private fun showActivityPopup(popupItem: PopupItem) {
		// Items that arrive while another fragment is on screen, or while a popup is already
		// showing, are dropped without being shown.
		if (findNavController().currentDestination?.id == currentDestinationId && activityPopup?.isShow != true) {
			activityPopup = XPopup.Builder(requireContext())
				.isDestroyOnDismiss(true)
				.dismissOnTouchOutside(false)
				.dismissOnBackPressed(false)
				.asCustom(ActivityPopup(requireContext(), popupItem, { activityItem ->
					functionClick(0, activityItem.isBought == 1, activityItem.type, activityItem.cid, null, false, {}) {
						activityPopup?.dismiss()
					}
				}, {
					viewModel.removeLastPopup()
				})).show()
		}
	}

	/**
	 * The navigation destination id this fragment answers to.
	 */
	protected abstract val currentDestinationId: Int
}
