/*
 * Sends the order_green_config.chosen analytics event. Its action is on or off, following the
 * disposable-option flag in CheckoutStateRepository. The event also carries shop, cart,
 * minimum-order and stamps values from the repository, plus the screen type and name from
 * GreenWidgetViewModel. The whole event is built and sent in one call.
 */
package com.renretix.checkout.businesslogic.tracking

import com.renretix.checkout.businesslogic.viewmodels.GreenWidgetViewModel
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.results.GetCartResult
import com.renretix.tracking.TrackingManager
import com.renretix.tracking.core.Global

object GreenWidgetTracking {

    /**
     * Event name; the remaining constants are property keys or values.
     */
    private const val GREEN_CONFIG_CHOSEN = "order_green_config.chosen"
    private const val ACTION = "action"
    private const val SHOP_ID = "shopId"
    private const val CART_SUBTOTAL = "cartSubTotal"
    private const val CART_VALUE = "cartValue"
    private const val CART_GUID = "cartGuid"
    private const val CART_STATUS = "cartStatus"
    private const val CART_QUANTITY = "cartQuantity"
    private const val COMPLETED = "completed"
    private const val MIN_ORDER_VALUE = "minOrderValue"
    private const val STAMPS_ORDER_VALUE = "stampsFreeOrderValue"
    private const val SHOP_MIN_ORDER_VALUE = "shopMinimumOrderValue"
    private const val ON = "on"
    private const val OFF = "off"

    @JvmStatic
    fun trackGreenChosen(checkoutStateRepository: CheckoutStateRepository, greenWidgetViewModel: GreenWidgetViewModel) {
        // The cart result is read once and reused for the guid, value, subtotal and status
        // properties.
        val cartResult: GetCartResult? = checkoutStateRepository.cartResult
        TrackingManager.createEvent(GREEN_CONFIG_CHOSEN)
            .addProperty(
                ACTION, if (checkoutStateRepository.isDisposableOptionSelected) ON else OFF)
            .addProperty(SHOP_ID, checkoutStateRepository.selectedShop?.id)
            .addProperty(CART_GUID, cartResult?.guid ?: "NOT_SET")
            .addProperty(CART_VALUE, cartResult?.foodItemsAmount)
            .addProperty(CART_SUBTOTAL, cartResult?.foodAmountNoDiscount)
            .addProperty(CART_STATUS, if (cartResult?.foodItemsAmount.toNotNullable() >= checkoutStateRepository.selectedShop?.minDeliveryAmount.toNotNullable()) COMPLETED else MIN_ORDER_VALUE)
            .addProperty(STAMPS_ORDER_VALUE, checkoutStateRepository.stampsDiscount)
            .addProperty(SHOP_MIN_ORDER_VALUE, checkoutStateRepository.selectedShop?.minDeliveryAmount)
            .addProperty(CART_QUANTITY, checkoutStateRepository.getCartResult()?.items?.sumOf { it.quantity.toNotNullable() } ?: 0)
            .addProperty(Global.SCREEN_TYPE.value, greenWidgetViewModel.trackingScreenType)
            .addProperty(Global.SCREEN_NAME.value, greenWidgetViewModel.trackingScreenName)
            .send()
    }
}
