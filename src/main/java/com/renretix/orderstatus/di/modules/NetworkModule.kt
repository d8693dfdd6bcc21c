/*
 * Koin module that builds OrderStatusApi from the shared ApiClient and wraps it, together with
 * ServiceErrorManager, in the order network data source.
 */
package com.renretix.orderstatus.di.modules

import com.renretix.orderstatus.services.apiclient.OrderStatusApi
import com.renretix.orderstatus.services.repositories.order.OrderNetworkDataSource
import com.renretix.orderstatus.services.repositories.order.OrderNetworkDataSourceImpl
import com.renretix.servicecore.erros.ServiceErrorManager
import com.renretix.servicecore.internal.core.ApiClient
import org.koin.dsl.module

val networkModule = module {
    // factory gives a fresh instance on each lookup, so each data source built below gets its own
    // API object from ApiClient.
    factory<OrderStatusApi> { get<ApiClient>().provideOrderApi() }
    factory<OrderNetworkDataSource> {
        OrderNetworkDataSourceImpl(get<OrderStatusApi>(), get<ServiceErrorManager>())
    }
}

private fun ApiClient.provideOrderApi(): OrderStatusApi {
    return this.create(
        OrderStatusApi::class,
        OrderStatusApi::getOrderStatus
    )
}
