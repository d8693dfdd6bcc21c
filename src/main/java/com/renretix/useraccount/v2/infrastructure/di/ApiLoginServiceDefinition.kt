/*
 * Builds an ApiLoginService for Koin by resolving its ApiClient and LoggedUserMapper from the
 * calling scope; the definition parameters are ignored.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.useraccount.v2.infrastructure.services.ApiLoginService
import com.renretix.useraccount.v2.infrastructure.services.mapper.LoggedUserMapper

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApiLoginServiceDefinition : Function2<Scope, DefinitionParameters, ApiLoginService> {

    /**
     * Both dependencies must be registered where this scope can reach them, or Koin's get fails
     * when the service is created.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ApiLoginService = ApiLoginService(scope.get<ApiClient>(), scope.get<LoggedUserMapper>())
}
