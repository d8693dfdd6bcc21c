/*
 * Loads one menu product by shop id and product id and reports the result through its Callback.
 * execute stores the callback and request values, then starts the request with this task as
 * listener, because the three ConnectionCallback methods read the stored callback. Each outcome
 * maps to one Callback method, and an unavailable service goes to processUnavailableError.
 */
package com.renretix.shopdetail.api.product

import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.presenters.BaseErrorCallback
import com.renretix.presenters.base.Task
import com.renretix.services.core.connection.ConnectionCallback
import com.renretix.services.core.connection.ConnectionError
import com.renretix.services.core.connection.ConnectionManagerProvider
import io.reactivex.disposables.Disposable

class GetProductByIdTask(connectionManagerProvider: ConnectionManagerProvider) :
    Task<GetProductByIdTask.RequestValues, GetProductByIdTask.Callback>(), ConnectionCallback<MenuProduct> {

    private val connectionManager: GetProductByIdConnectionManager = connectionManagerProvider.productByIdConnectionManager

    override fun execute(requestValues: RequestValues, callback: Callback): Disposable {
        this.callback = callback
        this.requestValues = requestValues
        return connectionManager.getProductById(requestValues.shopId, requestValues.productId, this)
    }

    /**
     * A null result is passed on unchanged, so the callback must handle it.
     */
    override fun serviceDidSuccess(result: MenuProduct?) {
        callback.onGetProductByIdSuccess(result)
    }

    override fun serviceDidFail(error: ConnectionError) {
        // The ConnectionError is not forwarded.
        callback.onGetProductByIdFail()
    }

    override fun serviceUnavailable() {
        callback.processUnavailableError()
    }

    interface Callback : Task.TaskCallback, BaseErrorCallback {
        fun onGetProductByIdSuccess(product: MenuProduct?)

        fun onGetProductByIdFail()
    }

    class RequestValues(internal val shopId: Long?, internal val productId: Long?) : Task.RequestValues()
}
