/*
 * Koin definition that builds PaymentStateRepositoryImpl around the PaymentState resolved from the
 * scope it is invoked with.
 */
package com.renretix.koin

import com.renretix.models.models.payment.PaymentState
import com.renretix.repository.PaymentStateRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PaymentStateRepositoryDefinition : Function2<Scope, DefinitionParameters, PaymentStateRepositoryImpl> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): PaymentStateRepositoryImpl {
        // Koin's get throws if no PaymentState definition is reachable from this scope, and the
        // parameters are not passed on.
        return PaymentStateRepositoryImpl(scope.get<PaymentState>())
    }
}
