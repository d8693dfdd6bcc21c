/*
 * Defines the property keys that every chat event carries. PROMISED_DELIVERY_TYPE writes the key
 * "promisedDeliveryTime".
 */
package com.renretix.handlers.gtmtracking.orderstatus.chat

enum class GENERAL_TRACKING_CHAT(val value: String) {
    SHOP_ID("shopId"),
    ORIGIN("origin"),
    ORDER_IN_PROGRESS("orderInProgress"),
    PAYMENT_METHOD("paymentMethodSelected"),
    CART_VALUE("cartValue"),
    ORDER_DATE("orderDate"),
    PROMISED_DELIVERY_TYPE("promisedDeliveryTime"),
    LOCATION_AREA_ADDRESS("locationAreaAddress")
}
