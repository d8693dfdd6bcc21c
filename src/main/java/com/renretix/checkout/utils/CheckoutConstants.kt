/*
 * String constants shared by checkout code: keys for extras, error identifiers, and a few fixed
 * display labels.
 */
package com.renretix.checkout.utils

const val COME_FROM_SHOP_SHELVE_DETAIL: String = "comeFromShopShelveDetail"
const val SELECTED_DELIVERY_TIME: String = "ext_selected_delivery_time"

const val ERROR_FIELD_VALIDATOR: String = "checkout_field_validator"
const val ERROR_NO_ONLINE_PAYMENT_METHOD: String = "error_no_online_payment_method"
const val ERROR_ONLINE_PAYMENT_METHOD: String = "error_online_payment_method"
const val ERROR_ORDER_TIME_SLOT_FULL: String = "ERROR_ORDER_TIME_SLOT_FULL"
const val ERROR_WEBPAY: String = "error_webpay"
const val WEBPAY_PENDING_OPERATION: String = "webpay_pending_operation"
const val CHECK_LIMIT_BY_BUCKET: String = "ext_check_limit_by_bucket"
/**
 * Unlike the keys above, these two hold literal label text.
 */
const val MI_PEDIDO: String = "Mi Pedido"
const val SUBTOTAL: String = "Subtotal"
const val CHECKOUT: String = "checkout"
