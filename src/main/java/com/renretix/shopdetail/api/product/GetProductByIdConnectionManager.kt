/*
 * Builds the single-product request from GetProductByIdInterface and runs it through one
 * ConnectionManager, which delivers the MenuProduct or the error to the given callback.
 */
package com.renretix.shopdetail.api.product

import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.services.core.connection.ConnectionCallback
import com.renretix.services.core.connection.ConnectionManager
import io.reactivex.disposables.Disposable

class GetProductByIdConnectionManager(private val connectionManager: ConnectionManager<MenuProduct, GetProductByIdInterface>) {

    /**
     * The returned Disposable lets the caller cancel the request.
     */
    fun getProductById(shopId: Long?, productId: Long?, callback: ConnectionCallback<MenuProduct>): Disposable =
        connectionManager.executeService(connectionManager.createRequest(GetProductByIdInterface::class.java).getProductById(shopId, productId), callback)
}
