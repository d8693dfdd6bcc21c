/*
 * Asks the cart repository for the quantity it reports for the product with the given id.
 */
package com.renretix.detail.businesslogic.usecases

import com.renretix.models.cart.CartRepository

internal class GetProductQuantity(private val cartDataRepository: CartRepository) {

    suspend operator fun invoke(id: Long) = cartDataRepository.getProductQuantity(id)
}
