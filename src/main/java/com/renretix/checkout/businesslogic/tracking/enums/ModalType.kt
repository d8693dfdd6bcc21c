/*
 * BaseModalEvent.addModalType records these titles as the modal type, and a title can differ from
 * its constant's name.
 */
package com.renretix.checkout.businesslogic.tracking.enums

internal enum class ModalType(val title: String) {
    CHECKOUT_UNAVAILABLE_DELIVERY_TIME("checkout_unavailable_delivery_time"),
    CHECKOUT_RST_CLOSED("closed"),
    ITEM_NOT_AVAILABLE("invalid_product"),
    PAYMENT_WALLET_ERROR("payment_wallet_error")
}
