/*
 * Builds a GetLocationTask for Koin, resolving its GetLocationManager from the scope that a
 * definition lambda passes to invoke, so each call yields a new task.
 */
package com.renretix.koin

import com.renretix.commons.location.GetLocationManager
import com.renretix.shoplist.ui.presenter.tasks.GetLocationTask
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetLocationTaskFactory :
    Function2<Scope, DefinitionParameters, GetLocationTask> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetLocationTask {
        return GetLocationTask(scope.get<GetLocationManager>())
    }
}
