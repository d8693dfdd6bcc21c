/*
 * Produces an UpdateFavoriteTask by asking the held Koin scope for one on each invocation. It uses
 * the qualifier and parameters captured when constructed.
 */
package com.renretix.shopdetail.presenter

import com.renretix.shoplist.ui.presenter.tasks.UpdateFavoriteTask
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class UpdateFavoriteTaskLookup(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<UpdateFavoriteTask> {
    override fun invoke(): UpdateFavoriteTask = scope.get(UpdateFavoriteTask::class, qualifier, parameters)
}
