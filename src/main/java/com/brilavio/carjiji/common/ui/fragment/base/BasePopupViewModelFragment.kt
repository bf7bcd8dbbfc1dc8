/*
 * Shows popups queued by the view model over a fragment subclass. init collects the pending item
 * while the view is resumed and passes each non-null item to showActivityPopup. That method opens
 * it only when this fragment is the current navigation destination, and its dismissal calls
 * removeLastPopup on the view model.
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
import com.brilavio.carjiji.common.viewmodel.base.BasePopupViewModel

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

abstract class BasePopupViewModelFragment<VB : ViewBinding, VM : BasePopupViewModel> : BaseViewModelFragment<VB, VM>() {

	/**
	 * Set to the popup last built, so a second item is skipped while this one still shows.
	 */
	private var activityPopup : BasePopupView? = null

	protected abstract fun getCurrentDestinationId() : Int

	override fun init() {
		val pendingPopupItem = viewModel.pendingPopupItem
		viewLifecycleOwner.lifecycleScope.launch {
			// Collection is cancelled below RESUMED and relaunched each time the view resumes.
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
				pendingPopupItem.collect {
					if(it!=null){
						showActivityPopup(it)
					}
				}
			}
		}
		super.init()
	}

	// Only shows the popup while this fragment is the current navigation destination
	private fun showActivityPopup(popupItem: PopupItem){
		if(activityPopup?.isShow == true) return
		if(findNavController().currentDestination?.id == getCurrentDestinationId()){
			activityPopup = XPopup.Builder(requireContext())
				.isDestroyOnDismiss(true)
				.dismissOnTouchOutside(false)
				.dismissOnBackPressed(false)
				.asCustom(ActivityPopup(requireContext(), popupItem, onItemClick = {
					functionClick(0, it.isBought == 1, it.type, it.cid, onCancel = {}) {
						activityPopup?.dismiss()
					}
				}, onDismiss = {
					viewModel.removeLastPopup()
				}))
				.show()
		}
	}
}
