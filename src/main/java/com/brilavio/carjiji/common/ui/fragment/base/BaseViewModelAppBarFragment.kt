/*
 * Base for view-model-backed fragments with an app bar. In init it links the view model's
 * loadingEvent stream to showLoading and dismissLoading for the life of the fragment's view, then
 * runs the parent init.
 */
package com.brilavio.carjiji.common.ui.fragment.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel
import com.brilavio.carjiji.common.viewmodel.base.LoadingEvent
import kotlinx.coroutines.launch

abstract class BaseViewModelAppBarFragment<VB : ViewBinding, VM:BaseViewModel> : BaseAppBarFragment<VB>(){

    protected abstract val viewModel:VM


    override fun init() {
        val loadingEvent = viewModel.loadingEvent
        val owner = viewLifecycleOwner
        // Show or dismiss the loading dialog while the view is at least STARTED
        owner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collector when the view drops below STARTED and starts
            // a new collection each time it is STARTED again.
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                loadingEvent.collect { event ->
                    when (event) {
                        is LoadingEvent.Show -> showLoading(event.message)
                        LoadingEvent.Dismiss -> dismissLoading()
                        else -> {}
                    }
                }
            }
        }
        // The parent init runs after the collector is launched.
        super.init()
    }

}
