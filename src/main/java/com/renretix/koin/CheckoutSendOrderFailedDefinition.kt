/*
 * Creates CheckoutSendOrderFailed around a single dependency that Koin resolves from its parameter
 * type.
 */
package com.renretix.koin

import com.renretix.presenters.checkout.sendorder.CheckoutSendOrderFailed
import org.koin.core.definition.Definition

internal val CheckoutSendOrderFailedDefinition: Definition<CheckoutSendOrderFailed> = {
    CheckoutSendOrderFailed(
        get()
    )
}
