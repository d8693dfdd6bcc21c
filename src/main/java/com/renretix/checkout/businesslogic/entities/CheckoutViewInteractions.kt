package com.renretix.checkout.businesslogic.entities

/** One-off view actions the checkout view model asks the screen to run. */
enum class CheckoutViewInteractions { WEBPAY_SUCCESS, SHOW_TC_NOTIFICATION }
