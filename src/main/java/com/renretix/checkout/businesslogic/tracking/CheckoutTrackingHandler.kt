/*
 * Builds and sends checkout analytics events: modal loads and closes, and pre-order loaded,
 * selected and failed events. The track* entry points use getCheckoutEvent to build a
 * CheckoutEvent from the checkout state, the chosen delivery date, the cart amount and the
 * currency. Loaded and selected may then also pass a delivery-time list to the event. The send*
 * methods copy the CheckoutEvent onto an IOrderPreOrderEvent through basePreOrderEvent, so all
 * three pre-order events share one field set, and failed events add a fail reason. The object
 * keeps no mutable state.
 */
package com.renretix.checkout.businesslogic.tracking

import com.renretix.checkout.businesslogic.tracking.enums.Action
import com.renretix.checkout.businesslogic.tracking.enums.ClickLocation
import com.renretix.checkout.businesslogic.tracking.enums.ModalType
import com.renretix.checkout.businesslogic.tracking.enums.TransactionFailReason
import com.renretix.checkout.businesslogic.tracking.event.IOrderPreOrderFailed
import com.renretix.checkout.businesslogic.tracking.event.ModalClosed
import com.renretix.checkout.businesslogic.tracking.event.ModalLoad
import com.renretix.checkout.businesslogic.tracking.event.OrderPreOrderFailed
import com.renretix.checkout.businesslogic.tracking.event.OrderPreOrderLoaded
import com.renretix.checkout.businesslogic.tracking.event.OrderPreOrderSelected
import com.renretix.checkout.businesslogic.tracking.event.base.IOrderPreOrderEvent
import com.renretix.checkout.extensions.asIntervalDate
import com.renretix.models.models.shopping.DeliveryDate
import com.renretix.models.models.shopping.Shop

object CheckoutTrackingHandler {

    /**
     * Suffix appended to the business type id when the shop is a darkstore.
     */
    private const val DARKSTORES = ",darkstore"

    @JvmStatic
    fun getBusinessTypeString(shop: Shop) : String? {
        // For example, businessTypeId "A" on a darkstore gives "A,darkstore", while a
        // non-darkstore shop gets its id back unchanged.
        return if (shop.isDarkstore) shop.businessTypeId + DARKSTORES else shop.businessTypeId
    }

    @JvmStatic
    fun getCheckoutEvent(stateEvent: CheckOutStateEvent, orderPreOrderDetail: DeliveryDate?, cartAmount: Double, currencyCode: String): CheckoutEvent {
        // Fields are copied from stateEvent in builder order; the pre-order options set here can
        // be followed by a second addOrderPreOrderOptions call in the track* methods.
        CheckoutEvent().apply {
            addBusinessType(stateEvent.businessType)
                    .addCartValue(cartAmount)
                    .addCurrency(currencyCode)
                    .addShopId(stateEvent.shopId)
                    .addOrderPreOrderOptions(stateEvent.preOrderOptions)
                    .addCartGuid(stateEvent.cartGuid)
                    .addOrderContent(stateEvent.orderContent)
                    .addPaymentMethod(stateEvent.paymentMethodSelected)
                    .addDiscount(stateEvent.discount)
            // When orderPreOrderDetail is null, the pre-order flag, the ASAP flag and the interval
            // detail keep whatever defaults CheckoutEvent has.
            orderPreOrderDetail?.let {
                isOrderPreOrder(it.isPreOrder)
                        .isASAP(it.isAsSoonAsPosible)
                        .addOrderPreOrderDetail(it.asIntervalDate())
            }
        }.let {
            // The apply/let pair only hands the filled event back to the caller.
            return it
        }
    }

    @JvmStatic
    fun trackModalCloseCheckoutRstClosed() {
        sendModalClose(ModalType.CHECKOUT_RST_CLOSED, Action.CANCEL, ClickLocation.BUTTON)
    }

    @JvmStatic
    fun trackModalCloseCheckoutRstShopList() {
        sendModalClose(ModalType.CHECKOUT_RST_CLOSED, Action.SHOP_LIST, ClickLocation.BUTTON)
    }

    @JvmStatic
    fun trackModalCloseNotAvailableItem() {
        sendModalClose(ModalType.ITEM_NOT_AVAILABLE, Action.CLOSE, ClickLocation.BUTTON)
    }

    @JvmStatic
    fun trackModalLoadCheckoutRstClosed() {
        sendModalLoaded(ModalType.CHECKOUT_RST_CLOSED)
    }

    @JvmStatic
    fun trackModalLoadItemNotAvailable() {
        sendModalLoaded(ModalType.ITEM_NOT_AVAILABLE)
    }

    @JvmStatic
    fun trackPreOrderLoaded(stateEvent: CheckOutStateEvent, orderPreOrderDetail: DeliveryDate, currencyCode: String, cartAmount: Double, deliveryTimesCapacityOptions: List<DeliveryDate>) {
        val event: CheckoutEvent = getCheckoutEvent(stateEvent, orderPreOrderDetail, cartAmount, currencyCode)
        // With an empty list the event keeps only the options from stateEvent; otherwise each
        // DeliveryDate is wrapped with its orderAvailable value and passed to
        // addOrderPreOrderOptions again.
        if(deliveryTimesCapacityOptions.isNotEmpty()) {
            deliveryTimesCapacityOptions.map { PreOrderOptions(it, it.orderAvailable) }
                    .let {
                        event.addOrderPreOrderOptions(it)
                    }
        }

        sendPreOrderLoaded(event)
    }

    @JvmStatic
    fun trackPreOrderSelected(stateEvent: CheckOutStateEvent, orderPreOrderDetail: DeliveryDate, currencyCode: String, cartAmount: Double, deliveryTimesCapacityOptions: List<DeliveryDate>) {
        val event: CheckoutEvent = getCheckoutEvent(stateEvent, orderPreOrderDetail, cartAmount, currencyCode)
        // Same option handling as trackPreOrderLoaded; only the event type sent differs.
        if(deliveryTimesCapacityOptions.isNotEmpty()) {
            deliveryTimesCapacityOptions.map { PreOrderOptions(it, it.orderAvailable) }
                    .let {
                        event.addOrderPreOrderOptions(it)
                    }
        }
        sendPreOrderSelected(event)
    }

    /**
     * The defaults are CLOSE and BUTTON, but every caller in this object passes both arguments
     * explicitly.
     */
    internal fun sendModalClose(modalType: ModalType, action: Action = Action.CLOSE, closeLocation: ClickLocation = ClickLocation.BUTTON) {
        ModalClosed()
                .addAction(action)
                .addClickLocation(closeLocation)
                .addModalType(modalType)
                .send()
    }

    internal fun sendModalLoaded(modalType: ModalType) {
        ModalLoad()
                .addModalType(modalType)
                .send()
    }

    /**
     * Copies the fields shared by loaded, selected and failed events onto baseEvent and returns
     * the builder result, which callers then send or extend.
     */
    private fun basePreOrderEvent(
            checkoutEvent: CheckoutEvent,
            baseEvent: IOrderPreOrderEvent
    ): IOrderPreOrderEvent{
            // The from and to bounds come from the interval that getCheckoutEvent set through
            // asIntervalDate.
            val orderPreOrderDetail = checkoutEvent.orderPreOrderDetail
            // The flag sent with the interval is true if the order is either ASAP or a pre-order,
            // and false only when both are false.
            val asapOrPreOrder = checkoutEvent.asap || checkoutEvent.orderPreOrder
            return baseEvent
                    .addShopId(checkoutEvent.shopId)
                    .isPreOrder(checkoutEvent.orderPreOrder)
                    .addCartValue(checkoutEvent.cartValue)
                    .addCurrencyCode(checkoutEvent.currencyCode)
                    .addBusinessType(checkoutEvent.businessType)
                    .addLocalTimestamp(checkoutEvent.localTimestamp)
                    .addPreOrderDetail(orderPreOrderDetail.from, orderPreOrderDetail.to, asapOrPreOrder)
                    .addPreOrderOptions(checkoutEvent.orderPreOrderOptions)
    }

    fun sendPreOrderLoaded(checkoutEvent: CheckoutEvent) {
        basePreOrderEvent(checkoutEvent, OrderPreOrderLoaded())
                .send()
    }

    fun sendPreOrderSelected(checkoutEvent: CheckoutEvent){
        basePreOrderEvent(checkoutEvent, OrderPreOrderSelected())
                .send()
    }

    /**
     * The cast needs the object returned by basePreOrderEvent to implement IOrderPreOrderFailed;
     * if it does not, Kotlin throws ClassCastException before anything is sent.
     */
    fun sendPreOrderFailed(
            checkoutEvent: CheckoutEvent,
            transactionFailReason: TransactionFailReason
    ) {
        (basePreOrderEvent(checkoutEvent, OrderPreOrderFailed()) as IOrderPreOrderFailed)
                .addTransactionFailReason(transactionFailReason)
                .send()
    }

    fun trackModalCloseCheckoutUnavailableDeliveryTime() {
        sendModalClose(ModalType.CHECKOUT_UNAVAILABLE_DELIVERY_TIME, Action.CLOSE, ClickLocation.BUTTON)
    }

    fun trackModalLoadCheckoutUnavailableDeliveryTime() {
        sendModalLoaded(ModalType.CHECKOUT_UNAVAILABLE_DELIVERY_TIME)
    }

    /**
     * Builds the CheckoutEvent from state and then delegates; unlike loaded and selected, it takes
     * no delivery-time option list.
     */
    fun trackPreOrderFailed(
            stateEvent: CheckOutStateEvent,
            orderPreOrderDetail: DeliveryDate,
            currencyCode: String,
            cartAmount: Double,
            transactionFailReason: TransactionFailReason
    ) {
        val event: CheckoutEvent = getCheckoutEvent(stateEvent, orderPreOrderDetail, cartAmount, currencyCode)
        trackPreOrderFailed(event, transactionFailReason)
    }

    /**
     * Entry point for callers that already hold a built CheckoutEvent.
     */
    fun trackPreOrderFailed(
            event: CheckoutEvent,
            transactionFailReason: TransactionFailReason
    ) {
        sendPreOrderFailed(event, transactionFailReason)
    }
}
