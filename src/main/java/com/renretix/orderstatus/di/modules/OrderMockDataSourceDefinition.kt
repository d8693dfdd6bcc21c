/*
 * Builds an OrderMockDataSourceImpl for Koin and hands it the Android Context resolved from the
 * requesting scope.
 */
package com.renretix.orderstatus.di.modules

import android.content.Context
import com.renretix.orderstatus.services.repositories.order.OrderMockDataSourceImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OrderMockDataSourceDefinition : Function2<Scope, DefinitionParameters, OrderMockDataSourceImpl> {
    /**
     * Koin throws when the instance is created if the scope cannot supply a Context.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OrderMockDataSourceImpl =
        OrderMockDataSourceImpl(scope.get<Context>())
}
