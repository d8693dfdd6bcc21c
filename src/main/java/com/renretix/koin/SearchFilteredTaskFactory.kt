/*
 * Builds a SearchFilteredTask for Koin; invoke resolves the scope's ConnectionManagerProvider and
 * hands it to the task's constructor, creating a new task on every call.
 */
package com.renretix.koin

import com.renretix.services.core.connection.ConnectionManagerProvider
import com.renretix.shoplist.ui.presenter.tasks.SearchFilteredTask
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchFilteredTaskFactory: Function2<Scope, DefinitionParameters, SearchFilteredTask> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchFilteredTask {
        return SearchFilteredTask(scope.get<ConnectionManagerProvider>())
    }
}
