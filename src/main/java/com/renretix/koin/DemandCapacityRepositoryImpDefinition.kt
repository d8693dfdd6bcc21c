/*
 * Builds a DemandCapacityRepositoryImp from two objects resolved in the scope: a
 * CheckoutRepository and a DemandCapacityDataSource, passed to the constructor in that order.
 */
package com.renretix.koin

import com.renretix.checkout.services.repositories.CheckoutRepository
import com.renretix.checkout.ui.ordertimes.DemandCapacityRepositoryImp
import com.renretix.detail.businesslogic.datasource.DemandCapacityDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DemandCapacityRepositoryImpDefinition : Function2<Scope, DefinitionParameters, DemandCapacityRepositoryImp> {
    override fun invoke(scope: Scope, it: DefinitionParameters): DemandCapacityRepositoryImp {
        // The definition parameters are ignored, so every call resolves the same dependency types
        // whatever the caller passes.
        return DemandCapacityRepositoryImp(
            scope.get<CheckoutRepository>(),
            scope.get<DemandCapacityDataSource>()
        )
    }
}
