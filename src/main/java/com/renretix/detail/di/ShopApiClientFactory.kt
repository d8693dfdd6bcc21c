/*
 * Builds a ShopApiClientImpl for Koin by resolving an ApiClient, an ApiManager and a
 * ServiceErrorManager from the given scope, each by type with no qualifier or parameters, and
 * passing them to its constructor in that order.
 */
package com.renretix.detail.di

import com.renretix.detail.services.apiclient.ShopApiClientImpl
import com.renretix.servicecore.apiclients.manager.ApiManager
import com.renretix.servicecore.erros.ServiceErrorManager
import com.renretix.servicecore.internal.core.ApiClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShopApiClientFactory : (Scope, DefinitionParameters) -> ShopApiClientImpl {
  override fun invoke(scope: Scope, parameters: DefinitionParameters):
      ShopApiClientImpl {
        val apiClient : ApiClient = scope.get(null, null)
        val apiManager : ApiManager = scope.get(null, null)
        val serviceErrorManager : ServiceErrorManager = 
              scope.get(null, null)
        return ShopApiClientImpl(apiClient, apiManager, serviceErrorManager) 
      
      }
}
