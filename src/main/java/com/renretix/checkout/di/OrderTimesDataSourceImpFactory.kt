/*
 * Constructs an OrderTimesDataSourceImp from the ApiClient found in the given Koin scope; the
 * DefinitionParameters argument is accepted only to fit the definition signature.
 */
package com.renretix.checkout.di

import com.renretix.checkout.services.repositories.OrderTimesDataSourceImp
import com.renretix.servicecore.internal.core.ApiClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OrderTimesDataSourceImpFactory : Function2<Scope, DefinitionParameters, OrderTimesDataSourceImp> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = OrderTimesDataSourceImp(
        scope.get<ApiClient>()
    )
}
