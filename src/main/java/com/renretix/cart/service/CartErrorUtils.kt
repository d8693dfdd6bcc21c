/*
 * Classifies a ConnectionError as a CartErrorTypes value by checking, ignoring case, whether its
 * error detail contains each type's error text, and falls back to OTHER.
 */
package com.renretix.cart.service

import com.renretix.models.errors.ConnectionError

fun cartErrorAndTypeAreSame(connectionError: ConnectionError, errorTypes: CartErrorTypes) = getCartServiceErrorType(connectionError) == errorTypes

fun getCartServiceErrorType(connectionError: ConnectionError): CartErrorTypes {
    return when {
        // Checks run in this order, so a detail containing both texts yields RESTAURANT_CLOSED. A
        // null detail matches neither and yields OTHER.
        connectionError.getErrorType(CartErrorTypes.RESTAURANT_CLOSED) -> CartErrorTypes.RESTAURANT_CLOSED
        connectionError.getErrorType(CartErrorTypes.ITEM_NOT_AVAILABLE) -> CartErrorTypes.ITEM_NOT_AVAILABLE
        else -> CartErrorTypes.OTHER
    }
}

private fun ConnectionError.getErrorType(cartErrorTypes: CartErrorTypes): Boolean =
    errorDetail?.contains(cartErrorTypes.error, true) == true
