/*
 * Decides whether the cart service applies from the session's cart-service data and selected
 * country; execute runs its block every time, and both checks give the same answer.
 */
package com.renretix.cart.service

import com.renretix.cart.service.contract.CartServiceEnablerContract
import com.renretix.models.extensions.notNull
import com.renretix.models.models.Session
import com.renretix.models.models.shopping.CurrentState

import javax.inject.Inject

@Deprecated(message = "Deprecated fwf cart-service")
class CartServiceEnabler @Inject constructor(
        private val currentState: CurrentState,
        private val session: Session): CartServiceEnablerContract {

    /**
     * Runs the block at once with no enablement check.
     */
    override fun execute(serviceExecute: () -> Unit) {
        serviceExecute.invoke()
    }

    override fun isCartServiceEnableInAppInit(): Boolean {
        // The && chain stops at the first false test, so enabled and countries are read only after
        // notNull passes; a selected code absent from countries gives false.
        return notNull(session.cartServiceData) && session.cartServiceData.enabled &&
                session.cartServiceData.countries.contains(session.selectedCountry.code)
    }

    override fun isCartServiceEnabled(): Boolean = isCartServiceEnableInAppInit()
}
