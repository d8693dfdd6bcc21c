/*
 * Koin factory function that builds a BaseContextWrapper from the scope's Context and models
 * Session. The definition parameters are never read.
 */
package com.renretix.koin

import android.content.Context
import com.renretix.models.models.Session
import com.renretix.presenters.base.BaseContextWrapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BaseContextWrapperDefinition : Function2<Scope, DefinitionParameters, BaseContextWrapper> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): BaseContextWrapper {
        // The arguments go in positionally, so their order must match the constructor's.
        return BaseContextWrapper(scope.get<Context>(), scope.get<Session>())
    }
}
