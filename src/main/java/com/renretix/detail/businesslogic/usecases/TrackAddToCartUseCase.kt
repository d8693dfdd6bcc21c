/*
 * Reports an add-to-cart event for a product through the tracking repository and returns that
 * call's Boolean result.
 */
package com.renretix.detail.businesslogic.usecases

import com.renretix.detail.businesslogic.repository.ProductTrackingRepository
import com.renretix.detail.entities.domain.Product
import com.renretix.detail.entities.tracking.attr.EventOrigin

class TrackAddToCartUseCase(private val productTrackingRepository: ProductTrackingRepository) {

    /**
     * The origin is always one click and the screen type always shop_details, so only shop id and
     * data vary.
     */
    suspend operator fun invoke(product: Product): Boolean =
        productTrackingRepository.trackAddToCart(
            shopId = product.shopId,
            menuProduct = product.data,
            eventOrigin = EventOrigin.ONE_CLICK,
            screenType = SCREEN_TYPE_SHOP_DETAILS
        )

    companion object {
        private const val SCREEN_TYPE_SHOP_DETAILS = "shop_details"
    }
}
