/*
 * Supplies Koin with a GetBrandedSectionsTask built from the ConnectionManagerProvider that the
 * scope resolves.
 */
package com.renretix.koin

import com.renretix.services.core.connection.ConnectionManagerProvider
import com.renretix.shopdetail.api.GetBrandedSectionsTask
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * As a Function2 over Scope and DefinitionParameters, the object can serve where Koin expects a
 * definition lambda.
 */
internal object GetBrandedSectionsTaskDefinition :
    Function2<Scope, DefinitionParameters, GetBrandedSectionsTask> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetBrandedSectionsTask =
        GetBrandedSectionsTask(scope.get<ConnectionManagerProvider>())
}
