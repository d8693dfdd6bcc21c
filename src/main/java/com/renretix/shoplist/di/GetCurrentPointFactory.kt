/*
 * Koin definition that builds a GetCurrentPoint use case, resolving its repository from the
 * calling scope by type.
 */
package com.renretix.shoplist.di

import com.renretix.shoplist.businesslogic.usecases.GetCurrentPoint
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val getCurrentPointFactory = { scope: Scope, _: DefinitionParameters ->
    GetCurrentPoint(
        repository = scope.get(),
    )
}
