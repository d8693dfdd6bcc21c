/*
 * A card image file name and a base URL for checkout payment images.
 */
package com.renretix.paymentui.utils

object WebResources {
    const val URL_PAYMENTS_CARD = "pay-genericcard.png"
    const val URL_PAYMENTS_IMAGES_CHECKOUT_TALTEDEX = "https://images.vendor.example/image/shop/payment-methods/online-payments/checkout/"
}
