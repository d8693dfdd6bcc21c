/*
 * Creates TrackingValidationInterceptor for Koin, passing it the AppProperties resolved from the
 * scope.
 */
package com.renretix.servicecore.koin

import com.renretix.commons.properties.AppProperties
import com.renretix.servicecore.internal.interceptors.TrackingValidationInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TrackingValidationInterceptorDefinition : (Scope, DefinitionParameters) -> TrackingValidationInterceptor {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TrackingValidationInterceptor {
        // AppProperties must be bound in the same graph. Otherwise Koin throws when this
        // interceptor is first requested.
        return TrackingValidationInterceptor(
            appProperties = scope.get<AppProperties>()
        )
    }
}
