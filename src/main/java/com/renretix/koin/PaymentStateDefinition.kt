/*
 * Koin definition that supplies a PaymentState and takes no dependencies from the scope.
 */
package com.renretix.koin

import com.renretix.models.models.payment.PaymentState
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PaymentStateDefinition : Function2<Scope, DefinitionParameters, PaymentState> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): PaymentState {
        // Scope and parameters go unused, and every call constructs a fresh instance.
        return PaymentState()
    }
}
