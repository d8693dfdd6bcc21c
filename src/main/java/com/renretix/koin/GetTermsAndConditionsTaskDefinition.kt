/*
 * Creates GetTermsAndConditionsTask instances for Koin, wiring in the ConnectionManagerProvider
 * found in the scope.
 */
package com.renretix.koin

import com.renretix.presenters.terms.api.GetTermsAndConditionsTask
import com.renretix.services.core.connection.ConnectionManagerProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetTermsAndConditionsTaskDefinition : Function2<Scope, DefinitionParameters, GetTermsAndConditionsTask> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetTermsAndConditionsTask {
        // A new task is built on each invocation, and whether Koin reuses it depends on how this
        // definition is registered.
        return GetTermsAndConditionsTask(scope.get<ConnectionManagerProvider>())
    }
}
