/*
 * Fragment base that binds a BaseRefreshViewModel's loading and refresh events to a loading
 * indicator and a SmartRefreshLayout. Its init registers both observers on the view lifecycle and
 * only then runs the parent's init.
 */
package com.brilavio.carjiji.common.ui.fragment.base

import androidx.viewbinding.ViewBinding
import com.dorritix.extensions.observe
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brilavio.carjiji.common.viewmodel.base.BaseRefreshViewModel
import com.brilavio.carjiji.common.viewmodel.base.LoadingEvent
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent

/**
 * 基类Fragment，包含ViewModel，数据的加载，刷新的操作
 */
abstract class BaseRefreshViewModelAppBarFragment<VB : ViewBinding, VM : BaseRefreshViewModel>
    : BaseAppBarFragment<VB>() {

    /**
     * Both must be ready by the time init runs, since it reads them at once.
     */
    protected abstract val viewModel: VM
    protected abstract val refreshLayout: SmartRefreshLayout

    override fun init(){
        // Observing with viewLifecycleOwner ties the observers to the view, not the fragment.
        viewModel.loadingEvent.observe(viewLifecycleOwner) {
            if (it is LoadingEvent.Show) {
                showLoading(it.message)
            } else if (it == LoadingEvent.Dismiss) {
                dismissLoading()
            }
        }

        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            if (it is RefreshEvent.RefreshSucceed) {
                refreshLayout.finishRefresh()
                // The footer's no-more-data state follows the result of each successful refresh.
                refreshLayout.setNoMoreData(it.noMoreData)
            } else if (it is RefreshEvent.LoadMoreSucceed) {
                if (!it.noMoreData) {
                    refreshLayout.finishLoadMore()
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else if (it is RefreshEvent.RefreshFailed) {
                // Passing false finishes the refresh or load as failed.
                refreshLayout.finishRefresh(false)
            } else if (it is RefreshEvent.LoadMoreFailed) {
                refreshLayout.finishLoadMore(false)
            }
        }
        super.init()
    }


}
