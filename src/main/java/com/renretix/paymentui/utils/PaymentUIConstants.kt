/*
 * Shared strings: image file suffixes, Spanish payment method labels, and a key for a pending
 * one-click operation.
 */
package com.renretix.paymentui.utils

object PaymentUIConstants {
    const val AND_IMAGE_EXTENSION = "-and.png"
    const val IMAGE_EXTENSION = ".png"
    const val CREDIT_CARD = "Tarjeta de crédito"
    const val WEBPAY_DEBIT_CARD = "Tarjeta de Débito por Webpay"
    const val WEBPAY_ONE_CLICK_PENDING_OPERATION = "webpay_one_click_pending_operation"
}
