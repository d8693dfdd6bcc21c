/*
 * Produces the Retrofit-backed InitialData service. It uses its own base HTTP client instead of
 * the qualified one that GeneratorDefinition uses, and it builds a fresh Generator from the same
 * scope dependencies as that definition.
 */
package com.renretix.servicecore.koin

import com.google.gson.GsonBuilder
import com.renretix.commons.properties.AppProperties
import com.renretix.servicecore.internal.cache.CustomCache
import com.renretix.servicecore.internal.core.ServiceProperties
import com.renretix.servicecore.internal.interceptors.CustomInterceptorManager
import com.renretix.servicecore.internal.utils.DebugManager
import com.renretix.servicecore.internal.utils.Generator
import com.renretix.servicecore.internal.utils.NetworkUtils
import com.renretix.servicecore.services.InitialData
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InitialDataDefinition : (Scope, DefinitionParameters) -> InitialData {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InitialData {
        // A new base client builder is made from AppProperties on each call, so interceptors added
        // here do not leak into other clients.
        val baseHttpClient = NetworkModule.getBaseHttpClient(scope.get<AppProperties>())
        // Debug interceptors go onto the builder before Generator receives it, so every
        // InitialData request passes through them.
        scope.get<DebugManager>().attachHttpInterceptors(baseHttpClient)

        // provideRetrofit takes the InitialData::getToken reference. The resulting builder is
        // built, and Retrofit's create turns the InitialData interface into a working
        // implementation.
        return Generator(
            gson = scope.get<GsonBuilder>(),
            okHttpClient = baseHttpClient,
            postCache = scope.get<CustomCache>(),
            networkUtils = scope.get<NetworkUtils>(),
            serviceProperties = scope.get<ServiceProperties>(),
            interceptorManager = scope.get<CustomInterceptorManager>()
        ).provideRetrofit(InitialData::getToken)
            .build()
            .create(InitialData::class.java)
    }
}
