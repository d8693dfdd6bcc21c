/*
 * Koin definition that builds an EvaluateLegalInfoAvailability on top of the FwfExecutor resolved
 * from the calling scope; the definition parameters passed by the caller are ignored.
 */
package com.renretix.koin

import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.legal.EvaluateLegalInfoAvailability
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EvaluateLegalInfoAvailabilityDefinition : Function2<Scope, DefinitionParameters, EvaluateLegalInfoAvailability> {
    override fun invoke(scope: Scope, params: DefinitionParameters): EvaluateLegalInfoAvailability =
        EvaluateLegalInfoAvailability(scope.get<FwfExecutor>())
}
