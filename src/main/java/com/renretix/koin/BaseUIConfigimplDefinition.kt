/*
 * Koin factory function that returns a new BaseUIConfigimpl with no dependencies. Neither the
 * scope nor the definition parameters are used.
 */
package com.renretix.koin

import com.renretix.settings.BaseUIConfigimpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BaseUIConfigimplDefinition :
    Function2<Scope, DefinitionParameters, BaseUIConfigimpl> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): BaseUIConfigimpl {
        return BaseUIConfigimpl()
    }
}
