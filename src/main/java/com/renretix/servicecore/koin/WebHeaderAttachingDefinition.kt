/*
 * Builds WebHeaderAttachingImpl for Koin on top of a ParamsHeaderInterceptor resolved from the
 * scope.
 */
package com.renretix.servicecore.koin

import com.renretix.servicecore.internal.interceptors.header.ParamsHeaderInterceptor
import com.renretix.servicecore.internal.interceptors.header.WebHeaderAttachingImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WebHeaderAttachingDefinition : (Scope, DefinitionParameters) -> WebHeaderAttachingImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): WebHeaderAttachingImpl {
        // The header interceptor is looked up on every invocation, so whether it is shared or
        // fresh depends on how ParamsHeaderInterceptor itself is declared.
        return WebHeaderAttachingImpl(
            paramsHeaderInterceptor = scope.get<ParamsHeaderInterceptor>()
        )
    }
}
