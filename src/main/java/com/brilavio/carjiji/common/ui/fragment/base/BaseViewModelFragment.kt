/*
 * Base for view-model-backed fragments without an app bar. It wires the view model's loadingEvent
 * stream to showLoading and dismissLoading for the view's lifecycle, then hands off to initData.
 */
package com.brilavio.carjiji.common.ui.fragment.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel
import com.brilavio.carjiji.common.viewmodel.base.LoadingEvent
import kotlinx.coroutines.launch

abstract class BaseViewModelFragment<VB : ViewBinding, VM:BaseViewModel> : BaseFragment<VB>(){

    protected abstract val viewModel:VM


    override fun init() {
        val loadingEvent = viewModel.loadingEvent
        val owner = viewLifecycleOwner
        // Show or dismiss the loading dialog while the view is at least STARTED
        owner.lifecycleScope.launch {
            // The collector is cancelled below STARTED and restarted on each return to STARTED.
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
        // initData is called only after the loading observer has been launched.
        initData()
    }

    /**
     * Subclass hook, called at the end of each init.
     */
    protected abstract fun initData()

}
