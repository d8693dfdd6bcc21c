/*
 * Provides Koin with a new TaskSchedulerImpl built with no dependencies from the scope.
 */
package com.renretix.servicecore.koin

import com.renretix.servicecore.internal.scheduler.TaskSchedulerImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TaskSchedulerDefinition : (Scope, DefinitionParameters) -> TaskSchedulerImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TaskSchedulerImpl {
        return TaskSchedulerImpl()
    }
}
