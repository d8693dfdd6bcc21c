/*
 * Koin definition for PlusServiceHelper that pulls a PlusRepository and a Session from the scope,
 * ignoring definition parameters.
 */
package com.renretix.koin

import com.renretix.models.models.Session
import com.renretix.plus.PlusServiceHelper
import com.renretix.servicecore.repositories.PlusRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PlusServiceHelperDefinition : Function2<Scope, DefinitionParameters, PlusServiceHelper> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlusServiceHelper {
        // Because HelpersModuleBody registers this as a factory, both values are looked up again
        // each time a helper is created.
        return PlusServiceHelper(scope.get<PlusRepository>(), scope.get<Session>())
    }

}
