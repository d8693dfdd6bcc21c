/*
 * Creates a CustomInterceptorManager for Koin by wiring the app properties and the interceptor
 * provider pulled from the current scope.
 */
package com.renretix.servicecore.koin

import com.renretix.commons.properties.AppProperties
import com.renretix.servicecore.internal.interceptors.CustomInterceptorManager
import com.renretix.servicecore.internal.interceptors.CustomInterceptorProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CustomInterceptorManagerDefinition : (Scope, DefinitionParameters) -> CustomInterceptorManager {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CustomInterceptorManager {
        // Both dependencies are resolved at creation time, so CustomInterceptorProvider must be
        // bound in the graph. CustomInterceptorProviderDefinition supplies that concrete
        // implementation.
        return CustomInterceptorManager(
            appProperties = scope.get<AppProperties>(),
            customInterceptorProvider = scope.get<CustomInterceptorProvider>()
        )
    }
}
