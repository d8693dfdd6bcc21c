/*
 * Koin definition creating an ErrorUIHandlerImpl around whichever Context the calling scope
 * registers; definition parameters are unused and a missing Context makes resolution throw.
 */
package com.renretix.koin

import android.content.Context
import com.renretix.global.ErrorUIHandlerImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ErrorUIHandlerImplDefinition : Function2<Scope, DefinitionParameters, ErrorUIHandlerImpl> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ErrorUIHandlerImpl =
        ErrorUIHandlerImpl(
            scope.get<Context>()
        )
}
