package com.renretix.cart.service.contract

/** Whether the cart service is on, and running work only when it is. */
interface CartServiceEnablerContract {
    fun execute(serviceExecute: () -> Unit)
    fun isCartServiceEnableInAppInit(): Boolean
    fun isCartServiceEnabled(): Boolean
}
