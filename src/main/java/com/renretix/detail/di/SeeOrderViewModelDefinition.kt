/*
 * Creates a SeeOrderViewModel for Koin from the cart repository, the order information repository
 * and the shelve detail tracking manager, all taken from the scope.
 */
package com.renretix.detail.di

import com.renretix.detail.businesslogic.repository.SeeOrderInformationRepository
import com.renretix.detail.businesslogic.tracking.manager.ShelveDetailTrackingManager
import com.renretix.detail.businesslogic.viewmodel.SeeOrderViewModel
import com.renretix.models.cart.CartRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SeeOrderViewModelDefinition : Function2<Scope, DefinitionParameters, SeeOrderViewModel> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): SeeOrderViewModel {
        // Dependencies are resolved in argument order on every invocation.
        return SeeOrderViewModel(
            scope.get<CartRepository>(),
            scope.get<SeeOrderInformationRepository>(),
            scope.get<ShelveDetailTrackingManager>(),
        )
    }
}
