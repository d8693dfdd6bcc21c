/*
 * Constructs a GetProductByIdTask for dependency injection, taking its ConnectionManagerProvider
 * from the Koin scope.
 */
package com.renretix.koin

import com.renretix.services.core.connection.ConnectionManagerProvider
import com.renretix.shopdetail.api.product.GetProductByIdTask
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetProductByIdTaskDefinition :
    Function2<Scope, DefinitionParameters, GetProductByIdTask> {

    /**
     * The parameters argument is not read, so values passed at resolution time do not reach the
     * task.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetProductByIdTask {

        return GetProductByIdTask(
            scope.get<ConnectionManagerProvider>()
        )
    }

}
