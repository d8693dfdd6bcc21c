/*
 * Builds an OrderRepositoryImpl for Koin from a network order data source and a mock order data
 * source, both resolved from the requesting scope.
 */
package com.renretix.orderstatus.di.modules

import com.renretix.orderstatus.services.repositories.order.OrderMockDataSource
import com.renretix.orderstatus.services.repositories.order.OrderNetworkDataSource
import com.renretix.orderstatus.services.repositories.order.OrderRepositoryImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OrderRepositoryDefinition : Function2<Scope, DefinitionParameters, OrderRepositoryImpl> {
    /**
     * The network source is passed first and the mock second; the mock comes through
     * OrderMockDataSourceDefinition as a new factory instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OrderRepositoryImpl =
        OrderRepositoryImpl(scope.get<OrderNetworkDataSource>(), scope.get<OrderMockDataSource>())
}
