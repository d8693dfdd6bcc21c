/*
 * Assembles a Generator from shared networking pieces in the Koin scope: a Gson builder, a named
 * OkHttp client builder, the post cache, network utilities, service properties and the interceptor
 * manager.
 */
package com.renretix.servicecore.koin

import com.google.gson.GsonBuilder
import com.renretix.servicecore.internal.cache.CustomCache
import com.renretix.servicecore.internal.core.ServiceProperties
import com.renretix.servicecore.internal.interceptors.CustomInterceptorManager
import com.renretix.servicecore.internal.utils.Generator
import com.renretix.servicecore.internal.utils.NetworkUtils
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object GeneratorDefinition : (Scope, DefinitionParameters) -> Generator {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Generator {
        // The Gson and OkHttp arguments are builders rather than finished instances, so Generator
        // can configure them further. The HTTP builder is looked up under the "dagger_http"
        // qualifier, so an unqualified OkHttpClient.Builder binding would not match.
        return Generator(
            gson = scope.get<GsonBuilder>(),
            okHttpClient = scope.get<OkHttpClient.Builder>(qualifier = named("dagger_http")),
            postCache = scope.get<CustomCache>(),
            networkUtils = scope.get<NetworkUtils>(),
            serviceProperties = scope.get<ServiceProperties>(),
            interceptorManager = scope.get<CustomInterceptorManager>()
        )
    }
}
