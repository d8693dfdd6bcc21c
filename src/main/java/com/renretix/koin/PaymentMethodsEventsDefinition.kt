/*
 * Creates a new PaymentMethodsEvents with no arguments on every call, and consults neither the
 * scope nor the definition parameters.
 */
package com.renretix.koin

import com.renretix.handlers.gtmtracking.events.PaymentMethodsEvents
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PaymentMethodsEventsDefinition : Function2<Scope, DefinitionParameters, PaymentMethodsEvents> {
    override fun invoke(scope: Scope, it: DefinitionParameters): PaymentMethodsEvents {
        return PaymentMethodsEvents()
    }
}
