package com.renretix.plus

/**
 * Remembers, for the rest of the session, that the user just subscribed to Plus from the checkout.
 */
object PlusState {
    private var subscribedFromCheckout = false

    @JvmStatic
    fun isNewSubscribedPlusUser(): Boolean = subscribedFromCheckout

    @JvmStatic
    fun setNewSubscribedPlusUser(subscribed: Boolean) {
        subscribedFromCheckout = subscribed
    }
}
