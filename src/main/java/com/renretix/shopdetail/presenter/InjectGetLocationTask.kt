/*
 * Exposes GetLocationTask resolution from a Koin scope as a Function0, so the lookup runs only
 * when the function is invoked, not at construction.
 */
package com.renretix.shopdetail.presenter

import com.renretix.shoplist.ui.presenter.tasks.GetLocationTask
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class InjectGetLocationTask(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<GetLocationTask> {
    override fun invoke(): GetLocationTask = this.scope.get(GetLocationTask::class, this.qualifier, this.parameters)
}
