/*
 * Hands two order streams to one BiParallelOperationHelper and returns its Disposable. The helper
 * and the callback decide how the two results become one GetOrdersTask.ResponseValue.
 */
package com.renretix.shoplist.wrappers

import com.renretix.models.results.GetLastOrdersResult
import com.renretix.models.results.OrderInProgressResponse
import com.renretix.services.core.connection.BiParallelOperationHelper
import com.renretix.shoplist.ui.presenter.tasks.GetOrdersTask
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Runs the last orders and the orders in progress requests side by side.
 */
class ParallelOrderOperationWrapper {

    /**
     * Created with the wrapper and shared by every call; its type arguments are, in order, last
     * orders, orders in progress, then GetOrdersTask.ResponseValue.
     */
    private val operationHelper = BiParallelOperationHelper<GetLastOrdersResult, OrderInProgressResponse, GetOrdersTask.ResponseValue>()

    /**
     * Disposing the returned value is how the caller stops both requests.
     */
    fun executeParallelOperation(
        lastOrders: Observable<GetLastOrdersResult>,
        ordersInProgress: Observable<OrderInProgressResponse>,
        callback: BiParallelOperationHelper.ParallelOperationCallback<GetLastOrdersResult, OrderInProgressResponse, GetOrdersTask.ResponseValue>
    ): Disposable = operationHelper.executeParallelOperation(lastOrders, ordersInProgress, callback)
}
