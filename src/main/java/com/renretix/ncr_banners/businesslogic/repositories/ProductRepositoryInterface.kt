/*
 * A callback-style lookup of one product of a shop. Each callback is nullable, and the product
 * that onSuccess receives may itself be null.
 */
package com.renretix.ncr_banners.businesslogic.repositories

import com.renretix.models.errors.ServiceError
import com.renretix.models.models.shopping.product.MenuProduct

interface ProductRepositoryInterface {
    fun getProductById(
        shopId: Long,
        productId: Long,
        onError: ((ServiceError) -> Unit)?,
        onFinish: (() -> Unit)?,
        onSuccess: ((MenuProduct?) -> Unit)?
    )
}
