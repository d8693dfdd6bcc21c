/*
 * Declares the checkout operations for delivery times, clearing flags and building the checkout
 * configuration. Most delivery-time calls report results through callbacks, while
 * checkDeliveryTime and getCheckoutConfiguration suspend and return directly.
 */
package com.renretix.checkout.services.repositories

import com.renretix.cart.service.repository.models.DeliveryDateRequest
import com.renretix.cart.service.repository.type.PreOrderVersion
import com.renretix.checkout.businesslogic.handlers.DetailRowActions
import com.renretix.checkout.businesslogic.handlers.TicketRowActions
import com.renretix.models.models.shopping.DeliveryDate
import com.renretix.models.models.shopping.Shop
import com.renretix.orderui.view.uimodels.ItemConfiguration

interface CheckoutRepository {
    /**
     * selectedItem is passed as a function, so the caller can defer building the request; controlCapacity
     * defaults to false.
     */
    fun updateDeliveryTime(
        selectedItem: () -> DeliveryDateRequest,
        successCallback: (DeliveryDateRequest?) -> Unit,
        errorCallback: (String) -> Unit,
        controlCapacity: Boolean = false
    )

    /**
     * Suspends until the check finishes and returns the answer as a Boolean, with no callbacks.
     */
    suspend fun checkDeliveryTime(shop: Shop, preOrderVersion: PreOrderVersion): Boolean

    /**
     * onSuccess receives separate ASAP and scheduled check results along with the delivery dates;
     * no error callback is declared.
     */
    fun checkDeliveryTimeCapacity(
        shopId: Long,
        checkCapacity: Boolean,
        onSuccess: (checkAsap: Boolean, checkScheduled: Boolean, deliveryTimeList: List<DeliveryDate>) -> Unit
    )

    fun getDeliveryTimeItems(shop: Shop, preOrderVersion: PreOrderVersion, onSuccess: (List<DeliveryDate>) -> Unit)

    fun clearFlags()

    /**
     * Builds the configuration rows from the row action handlers and the editPayment callback.
     */
    suspend fun getCheckoutConfiguration(
        ticketRowActions: TicketRowActions,
        detailRowActions: DetailRowActions,
        editPayment: () -> Unit
    ): List<ItemConfiguration>
}
