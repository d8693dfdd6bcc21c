package com.renretix.checkout.view.helpers

/** Why the chosen delivery time can't be used. */
enum class DeliveryTimeTypeError { NO_SELECTED_TIME_AVAILABLE, NO_DELIVERY_TIME_AVAILABLE }
