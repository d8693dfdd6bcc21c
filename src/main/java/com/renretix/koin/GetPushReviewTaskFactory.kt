/*
 * Creates a GetPushReviewTask whose only dependency, a ConnectionManagerProvider, is looked up in
 * the Koin scope handed to invoke by the definition lambda.
 */
package com.renretix.koin

import com.renretix.services.core.connection.ConnectionManagerProvider
import com.renretix.userorders.tasks.GetPushReviewTask
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetPushReviewTaskFactory : Function2<Scope, DefinitionParameters, GetPushReviewTask> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetPushReviewTask {
        return GetPushReviewTask(scope.get<ConnectionManagerProvider>())
    }
}
