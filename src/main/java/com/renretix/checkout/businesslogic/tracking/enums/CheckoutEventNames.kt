/*
 * Event names that each event class passes to BaseCheckoutEvent, which uses them to obtain its
 * event from TrackingManager.getEvent.
 */
package com.renretix.checkout.businesslogic.tracking.enums

internal enum class CheckoutEventNames(val eventName: String) {
    ORDER_PREORDER_SELECTED("order_preorder_selected"),
    ORDER_PREORDER_LOADED("order_preorder_loaded"),
    ORDER_PREORDER_FAILED("order_preorder_failed"),
    MODAL_LOADED("modal.loaded"),
    MODAL_CLOSE("modal.closed")
}
