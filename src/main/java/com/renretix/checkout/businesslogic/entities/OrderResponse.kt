package com.renretix.checkout.businesslogic.entities

/** The order the checkout just registered. */
data class OrderResponse(val orderId: Long, val isFirstOrder: Boolean, val hasPollToShow: Boolean)
