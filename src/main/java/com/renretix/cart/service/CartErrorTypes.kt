package com.renretix.cart.service

/** Cart service errors told apart by the text their error detail contains. */
enum class CartErrorTypes(val error: String) {
    RESTAURANT_CLOSED("RESTAURANT_CLOSED"),
    ITEM_NOT_AVAILABLE("ITEM_NOT_AVAILABLE"),
    OTHER("OTHER")
}
