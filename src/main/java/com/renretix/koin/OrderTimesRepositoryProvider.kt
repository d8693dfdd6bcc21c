/*
 * Builds an OrderTimesRepositoryImp for Koin, resolving its orderTimesDataSource argument from the
 * scope by the parameter's declared type; the definition parameters are unused.
 */
package com.renretix.koin

import com.renretix.checkout.ui.ordertimes.OrderTimesRepositoryImp


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OrderTimesRepositoryProvider : Function2<Scope, DefinitionParameters, OrderTimesRepositoryImp> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = OrderTimesRepositoryImp(
        orderTimesDataSource = scope.get()
    )
}
