/*
 * Builds the TokenInterceptor from the ChatConfigurations in the resolving scope and ignores the
 * definition parameters.
 */
package com.renretix.chat.di.modules

import com.renretix.chat.businesslogic.handlers.ChatConfigurations
import com.renretix.chat.services.network.TokenInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TokenInterceptorDefinition : Function2<Scope, DefinitionParameters, TokenInterceptor> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TokenInterceptor {
        // This lookup has no qualifier, so ChatConfigurations must be registered without one.
        val chatConfigurations: ChatConfigurations = scope.get()
        return TokenInterceptor(chatConfigurations)
    }
}
