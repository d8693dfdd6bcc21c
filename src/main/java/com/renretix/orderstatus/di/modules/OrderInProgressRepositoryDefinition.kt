/*
 * Builds an OrderInProgressRepositoryImpl for Koin on top of an OrderRepository resolved from the
 * requesting scope; definition parameters are unused.
 */
package com.renretix.orderstatus.di.modules

import com.renretix.orderstatus.services.repositories.order.OrderInProgressRepositoryImpl
import com.renretix.orderstatus.services.repositories.order.OrderRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OrderInProgressRepositoryDefinition :
    Function2<Scope, DefinitionParameters, OrderInProgressRepositoryImpl> {
    /**
     * Resolving OrderRepository runs OrderRepositoryDefinition, which creates a new repository on
     * every call.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OrderInProgressRepositoryImpl =
        OrderInProgressRepositoryImpl(scope.get<OrderRepository>())
}
