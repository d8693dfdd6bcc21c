/*
 * Adds a product-detail item to the cart. Its data is wrapped in a cart Product and sent to the
 * cart repository. The reply becomes a ProductTransaction carrying id, quantity and success.
 */
package com.renretix.detail.businesslogic.usecases

import com.renretix.detail.entities.domain.ProductTransaction
import com.renretix.models.cart.CartRepository
import com.renretix.models.cart.data.Product
import com.renretix.models.cart.data.ProductAddInfo
import com.renretix.detail.entities.domain.Product as ProductDetail

class AddProductUseCase(private val cartDataRepository: CartRepository) {

    suspend operator fun invoke(product: ProductDetail): ProductTransaction? =
        product.asRemoteProduct()?.let {
            cartDataRepository.addProduct(it)
                .asDomainModel() ?: asTransactionFailed()
        } ?: asTransactionFailed()

    private fun ProductAddInfo.asDomainModel() = ProductTransaction(this.id, this.quantity, this.success)

    /**
     * Returns null when data is null, so invoke skips the repository and reports a failed
     * transaction.
     */
    private fun ProductDetail.asRemoteProduct(): Product? {
        return this.data?.let {
            return Product(it)
        }
    }

    private fun asTransactionFailed(): ProductTransaction {
        return ProductTransaction(success = false)
    }
}
