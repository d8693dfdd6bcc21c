/*
 * Supplies a PostTermsAndConditionsTask to Koin, constructed around the ConnectionManagerProvider
 * that the scope resolves.
 */
package com.renretix.koin

import com.renretix.presenters.terms.api.PostTermsAndConditionsTask
import com.renretix.services.core.connection.ConnectionManagerProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PostTermsAndConditionsTaskDefinition :
    Function2<Scope, DefinitionParameters, PostTermsAndConditionsTask> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PostTermsAndConditionsTask {
        // Only the provider is passed in, and the definition parameters are not forwarded to the
        // task.
        return PostTermsAndConditionsTask(scope.get<ConnectionManagerProvider>())
    }
}
