/*
 * Koin factory function that takes the base builder from NetworkModule and adds this client's
 * interceptors, response cache and debug hooks. It returns the builder unbuilt, so the caller
 * decides when to call build(). Application interceptors run in the order they are added, so a
 * request passes through ServiceLogInterceptor, then the connectivity check, then
 * HeaderInterceptor, then RefreshTokenInterceptor. Every dependency comes from the scope passed
 * in.
 */
package com.renretix.servicecore.koin

import com.renretix.commons.properties.AppProperties
import com.renretix.logger.businesslogic.report.ReportHandlerInterface
import com.renretix.models.log.EventLogRepository
import com.renretix.servicecore.internal.interceptors.HeaderInterceptor
import com.renretix.servicecore.internal.interceptors.NetworkStateInterceptor
import com.renretix.servicecore.internal.interceptors.RefreshTokenInterceptor
import com.renretix.servicecore.internal.interceptors.ServiceLogInterceptor
import com.renretix.servicecore.internal.utils.DebugManager
import com.renretix.servicecore.internal.utils.NetworkUtils
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object OkHttpClientDefinition : (Scope, DefinitionParameters) -> OkHttpClient.Builder {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OkHttpClient.Builder =
        NetworkModule.getBaseHttpClient(scope.get<AppProperties>())
            .apply {
                addInterceptor(
                    ServiceLogInterceptor(
                        scope.get<EventLogRepository>(),
                        scope.get<AppProperties>().isAppDebug(),
                        scope.get<ReportHandlerInterface>(),
                    ),
                )
                // As an application interceptor it runs before any connection is opened, so the
                // connectivity check also applies when the device is offline.
                addInterceptor(NetworkStateInterceptor(scope.get<NetworkUtils>()))
                // The qualifier must match the name under which this HeaderInterceptor is
                // registered, or resolution fails when the definition runs.
                addInterceptor(scope.get<HeaderInterceptor>(named("DoNotUseInModulesHeaderInterceptor")))
                addInterceptor(scope.get<RefreshTokenInterceptor>())
                cache(scope.get<Cache>(named("dagger_cache")))
                // This runs last, so any interceptors the debug manager adds sit after the four
                // above. With NoOpDebugManager, nothing is added.
                scope.get<DebugManager>().attachHttpInterceptors(this)
            }
}
