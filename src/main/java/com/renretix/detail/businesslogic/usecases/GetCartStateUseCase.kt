/*
 * Reads the cart state from the cart repository, passing withItems, which defaults to false.
 */
package com.renretix.detail.businesslogic.usecases

import com.renretix.models.cart.CartRepository

class GetCartStateUseCase(private val cartDataRepository: CartRepository) {

    suspend operator fun invoke(withItems: Boolean = false) = cartDataRepository.getCartState(withItems)
}
