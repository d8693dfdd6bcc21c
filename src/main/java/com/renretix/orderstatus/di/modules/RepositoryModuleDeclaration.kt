/*
 * Registers six factory bindings with a Koin module, each keyed by an interface type and
 * delegating to its matching definition object with the scope and parameters. Factories yield a
 * new instance on every get, so a chain such as OrderInProgressRepository, OrderRepository,
 * OrderMockDataSource builds fresh objects at each step.
 */
package com.renretix.orderstatus.di.modules

import com.renretix.orderstatus.services.repositories.flag.FlagMockDataSource
import com.renretix.orderstatus.services.repositories.flag.FlagNetworkDataSource
import com.renretix.orderstatus.services.repositories.flag.FlagsRepository
import com.renretix.orderstatus.services.repositories.order.OrderInProgressRepository
import com.renretix.orderstatus.services.repositories.order.OrderMockDataSource
import com.renretix.orderstatus.services.repositories.order.OrderRepository
import kotlin.Unit
import kotlin.jvm.functions.Function1
import org.koin.core.module.Module

internal object RepositoryModuleDeclaration : Function1<Module, Unit> {
    /**
     * Registration order does not affect resolution, because Koin looks up dependencies only when
     * an instance is requested.
     */
    override fun invoke(module: Module) {
        // Dependents must request the interface types named here, not the Impl classes the
        // definitions return.
        module.factory<OrderMockDataSource> { OrderMockDataSourceDefinition(this, it) }
        module.factory<OrderRepository> { OrderRepositoryDefinition(this, it) }
        module.factory<FlagNetworkDataSource> { FlagNetworkDataSourceDefinition(this, it) }
        module.factory<FlagMockDataSource> { FlagMockDataSourceDefinition(this, it) }
        module.factory<FlagsRepository> { FlagsRepositoryDefinition(this, it) }
        module.factory<OrderInProgressRepository> { OrderInProgressRepositoryDefinition(this, it) }
    }
}
