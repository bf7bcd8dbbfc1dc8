/*
 * Outcomes of refresh and load-more; successes carry noMoreData, which defaults to true.
 */
package com.brilavio.carjiji.common.viewmodel.base

sealed class RefreshEvent {
    class RefreshSucceed(val noMoreData: Boolean = true): RefreshEvent()
    class LoadMoreSucceed(val noMoreData: Boolean = true): RefreshEvent()
    object RefreshFailed: RefreshEvent()
    object LoadMoreFailed: RefreshEvent()
}
