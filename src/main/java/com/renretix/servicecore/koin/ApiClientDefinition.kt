/*
 * Koin factory function that builds an ApiClientImpl, handing it the Generator resolved from the
 * same scope it is invoked with.
 */
package com.renretix.servicecore.koin

import com.renretix.servicecore.internal.implementations.ApiClientImpl
import com.renretix.servicecore.internal.utils.Generator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApiClientDefinition : (Scope, DefinitionParameters) -> ApiClientImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ApiClientImpl =
        ApiClientImpl(scope.get<Generator>())
}
