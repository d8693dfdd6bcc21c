/*
 * Koin factory function that builds the Retrofit instance aimed at the tracking validation
 * service. It starts from the base OkHttp builder and adds interceptors in this order:
 * TrackingValidationInterceptor, the debug manager's interceptors, then every custom interceptor.
 * It then builds the client, and Gson is created from the scope's GsonBuilder for response
 * conversion.
 */
package com.renretix.servicecore.koin

import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.renretix.commons.properties.AppProperties
import com.renretix.servicecore.internal.adapters.LiveDataCallAdapter
import com.renretix.servicecore.internal.core.ServiceProperties
import com.renretix.servicecore.internal.interceptors.CustomInterceptorManager
import com.renretix.servicecore.internal.interceptors.TrackingValidationInterceptor
import com.renretix.servicecore.internal.utils.DebugManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object RetrofitDefinition : (Scope, DefinitionParameters) -> Retrofit {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Retrofit =
        NetworkModule.getBaseHttpClient(scope.get<AppProperties>())
            .apply {
                addInterceptor(scope.get<TrackingValidationInterceptor>())
                scope.get<DebugManager>().attachHttpInterceptors(this)
            }.run {
                val customInterceptorManager = scope.get<CustomInterceptorManager>()
                val gson = scope.get<GsonBuilder>()

                // These are added after the debug hooks, so custom interceptors run later in the
                // chain. If the manager returns none, the client keeps only the interceptors added
                // above.
                for (interceptor in customInterceptorManager.getCustomInterceptors()) {
                    addInterceptor(interceptor)
                }

                // Retrofit asks call adapter factories in the order they were added, so LiveData
                // return types are matched before the coroutine adapter is tried.
                Retrofit.Builder()
                    .baseUrl(scope.get<ServiceProperties>().trackingValidationService())
                    .addConverterFactory(GsonConverterFactory.create(gson.create()))
                    .addCallAdapterFactory(LiveDataCallAdapter.LiveDataCallAdapterFactory())
                    .addCallAdapterFactory(CoroutineCallAdapterFactory())
                    .client(build())
                    .build()
            }
}
