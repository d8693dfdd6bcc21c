/*
 * Builds a ChatApiManagerImpl around the ApiClient from the resolving scope and ignores the
 * definition parameters.
 */
package com.renretix.chat.di.modules

import com.renretix.chat.services.apiclient.ChatApiManagerImpl
import com.renretix.servicecore.internal.core.ApiClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChatApiManagerDefinition : Function2<Scope, DefinitionParameters, ChatApiManagerImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChatApiManagerImpl {
        // This lookup has no qualifier, so ApiClient must be registered without one.
        val apiClient = scope.get<ApiClient>()
        return ChatApiManagerImpl(apiClient)
    }
}
