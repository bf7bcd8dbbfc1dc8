/*
 * Connects a refresh-capable view model's loading and refresh event flows to the inherited loading
 * callbacks and a pull-to-refresh layout. init launches one collector per flow in the view
 * lifecycle scope, each active only while the view is at least STARTED, then hands off to
 * initData.
 */
package com.brilavio.carjiji.common.ui.fragment.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brilavio.carjiji.common.viewmodel.base.BaseRefreshViewModel
import com.brilavio.carjiji.common.viewmodel.base.LoadingEvent
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 带刷新布局的ViewModel Fragment基类
 */
abstract class BaseRefreshViewModelFragment<VB: ViewBinding, VM: BaseRefreshViewModel> : BaseFragment<VB>() {

    /**
     * Read in init to get both event flows, so it must be ready before init runs.
     */
    protected abstract val viewModel: VM

    protected abstract val refreshLayout: SmartRefreshLayout

    override fun init() {
        // Tying collection to the view lifecycle stops both collectors when the view is destroyed,
        // even if the fragment lives on.
        val owner = viewLifecycleOwner
        val loadingFlow = viewModel.loadingEvent
        // 仅在 STARTED 及以上状态时收集事件
        owner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on return.
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                loadingFlow.collect { loadingEvent ->
                    when (loadingEvent) {
                        is LoadingEvent.Show -> showLoading(loadingEvent.message)
                        LoadingEvent.Dismiss -> dismissLoading()
                    }
                }
            }
        }
        val refreshFlow = viewModel.refreshEvent
        // A second coroutine is needed because collect suspends until cancelled, so a collector
        // placed after the first would never start.
        owner.lifecycleScope.launch {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                refreshFlow.collect { refreshEvent ->
                    when (refreshEvent) {
                        is RefreshEvent.RefreshSucceed -> {
                            refreshLayout.finishRefresh()
                            // The no-more-data flag is reset from each refresh result, so false
                            // re-enables load-more after a reload.
                            refreshLayout.setNoMoreData(refreshEvent.noMoreData)
                        }
                        is RefreshEvent.LoadMoreSucceed -> {
                            if(!refreshEvent.noMoreData) {
                                refreshLayout.finishLoadMore()
                            } else {
                                // A true noMoreData ends load-more and marks the list exhausted.
                                refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }

                        is RefreshEvent.RefreshFailed -> {
                            refreshLayout.finishRefresh(false)
                        }
                        is RefreshEvent.LoadMoreFailed -> {
                            refreshLayout.finishLoadMore(false)
                        }
                    }
                }
            }
        }
        // Subclass setup runs only after both collectors are launched.
        initData()
    }

    protected abstract fun initData()
}
