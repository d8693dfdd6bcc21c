/*
 * Supplies a new CustomInterceptorProviderImpl to Koin.
 */
package com.renretix.servicecore.koin

import com.renretix.servicecore.internal.interceptors.CustomInterceptorProviderImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CustomInterceptorProviderDefinition : (Scope, DefinitionParameters) -> CustomInterceptorProviderImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CustomInterceptorProviderImpl {
        // Needs nothing from the scope, so this definition has no ordering dependency on other
        // bindings.
        return CustomInterceptorProviderImpl()
    }
}
