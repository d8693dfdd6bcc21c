/*
 * Builds the order summary and the free-delivery progress bar from the cart, shop and location
 * repositories. getInitialProgress decides whether the bar is shown and sets the shop's maximum
 * shipping amount as its target. getOrderInformation turns the cart info into a summary with a
 * formatted cost, a quantity and campaign data. The two methods share no state and need no call
 * order.
 */
package com.renretix.detail.businesslogic.repository

import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.detail.businesslogic.extensions.getAmountFormatted
import com.renretix.detail.entities.domain.SeeOrderInformation
import com.renretix.detail.entities.ui.FreeDeliveryProgressUiModel
import com.renretix.models.cart.CartRepository
import com.renretix.models.cart.data.CartDataInformation
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.shop.repository.ShopDataRepository

class SeeOrderInformationRepository(
    private val cartRepository: CartRepository,
    private val shopDataRepository: ShopDataRepository,
    private val locationDataRepository: LocationDataRepository
) {
    /**
     * The model in the returned pair is non-null only when the flag is true.
     */
    suspend fun getInitialProgress(
        enableFreeDeliveryProgress: Boolean
    ): Pair<Boolean, FreeDeliveryProgressUiModel?> {
        val maxShippingAmount = shopDataRepository.getShop()?.maxShippingAmount.toNotNullable()
        var showCurrentProgress = false
        // Both the feature flag and a positive threshold are needed; for example, with the flag on
        // and maxShippingAmount 0, the result is (false, null).
        if (enableFreeDeliveryProgress && maxShippingAmount > 0) {
            showCurrentProgress = true
        }
        val progressBar = if (showCurrentProgress) {
            FreeDeliveryProgressUiModel(
                currencySymbol = locationDataRepository.currency,
                total = maxShippingAmount
            )
        } else {
            null
        }
        return showCurrentProgress to progressBar
    }

    suspend fun getOrderInformation(): SeeOrderInformation {
        // With no cart info, an empty cart is used, with the location currency and a total of 0.0,
        // so a summary is still formatted.
        val cartInfo = cartRepository.getCartInfo() ?: CartDataInformation(currencySymbol = locationDataRepository.currency, totalAmount = 0.0)
        val productCost = cartInfo.getAmountFormatted()
        val productQuantity = cartInfo.quantityProduct.toNotNullable()
        return SeeOrderInformation(
            quantityProduct = productQuantity,
            text = productCost,
            show = productQuantity > 0,
            totalAmount = cartInfo.totalAmount
        ).apply {
            // The campaign state and message are copied from the cart onto the result after it is
            // built.
            brandedCampaignState = cartInfo.brandedCampaign.state
            brandedCampaignMessage = cartInfo.brandedCampaign.message
        }
    }
}
