/*
 * Builds and sends the tracking event named by GREEN_CONFIG_CHOSEN when an option is switched on
 * or off at checkout. The shop, cart result, shop id and stamps discount are read from the
 * checkout state repository at call time, and NOT_SET fills absent cart values. Cart status
 * compares the cart's food amount with the shop's minimum delivery amount. The companion keys are
 * public, so other trackers such as CheckoutDialogTracking reuse them.
 */
package com.renretix.checkout.businesslogic.tracking

import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.models.shopping.Shop
import com.renretix.models.results.CartItemsResult
import com.renretix.tracking.TrackingManager
import com.renretix.tracking.core.Global

class CheckOutTracking(private val checkoutStateRepository: CheckoutStateRepository) {

    fun trackOptionChosen(status: Boolean, screenType: String, screenName: String) {
        // Falls back to a default Shop when none is selected, so the event is still sent using
        // that Shop's minimum amount.
        val shop = checkoutStateRepository.selectedShop ?: Shop()
        val cartResult = checkoutStateRepository.cartResult
        // Sums item quantities. Example: quantities 2 and 3 give 5, and a missing cart or empty
        // item list gives 0.
        val cartQuantity = cartResult?.items.orEmpty()
                .fold(0) { acc: Int, item: CartItemsResult -> acc + item.quantity.toNotNullable() }

        // Every key is always added, so absent cart data appears as NOT_SET rather than being
        // dropped.
        TrackingManager.createEvent(GREEN_CONFIG_CHOSEN)
                .addProperty(ACTION, if (status) ON else OFF)
                .addProperty(SHOP_ID, checkoutStateRepository.shopId)
                .addProperty(CART_GUID, cartResult?.guid ?: NOT_SET)
                .addProperty(CART_VALUE, cartResult?.foodItemsAmount ?: NOT_SET)
                .addProperty(CART_SUBTOTAL, cartResult?.foodAmountNoDiscount ?: NOT_SET)
                .addProperty(CART_STATUS, getCartStatus(shop))
                .addProperty(STAMPS_ORDER_VALUE, checkoutStateRepository.stampsDiscount)
                .addProperty(SHOP_MIN_ORDER_VALUE, shop.minDeliveryAmount)
                .addProperty(CART_QUANTITY, cartQuantity)
                .addProperty(Global.SCREEN_TYPE.value, screenType)
                .addProperty(Global.SCREEN_NAME.value, screenName)
                .send()
    }

    private fun getCartStatus(shop: Shop): String {
        val cartResult = checkoutStateRepository.cartResult
        // Example: a food amount of 12.0 against a minimum of 10.0 gives COMPLETED, and so does an
        // exactly equal amount, while 8.0 gives MIN_ORDER_VALUE.
        val currentAmount = (cartResult?.foodItemsAmount).toNotNullable()
        val minAmount: Double = shop.minDeliveryAmount

        return if (currentAmount >= minAmount) {
            COMPLETED
        } else {
            MIN_ORDER_VALUE
        }
    }

    companion object {

        const val ACTION = "action"
        const val CART_GUID = "cartGuid"
        const val CART_QUANTITY = "cartQuantity"
        const val CART_STATUS = "cartStatus"
        const val CART_SUBTOTAL = "cartSubTotal"
        const val CART_VALUE = "cartValue"
        const val CLICK_LOCATION = "clickLocation"
        const val COMPLETED = "completed"
        const val GREEN_CONFIG_CHOSEN = "order_green_config.chosen"
        const val MIN_ORDER_VALUE = "minOrderValue"
        const val MODAL_TYPE = "modalType"
        const val NOT_SET = "NOT_SET"
        const val OFF = "off"
        const val ON = "on"
        const val SHOP_ID = "shopId"
        const val SHOP_MIN_ORDER_VALUE = "shopMinimumOrderValue"
        const val STAMPS_ORDER_VALUE = "stampsFreeOrderValue"
    }
}
