/*
 * Builds a ShopDetailShelveViewModel for Koin from the shelve sections and extended shop detail
 * repositories plus the shelve detail Fwf and tracking managers, all resolved from the scope.
 */
package com.renretix.detail.di

import com.renretix.detail.businesslogic.manager.interfaces.ShelveDetailFwfManager
import com.renretix.detail.businesslogic.repository.ShelveSectionsRepository
import com.renretix.detail.businesslogic.repository.ShopDetailExtendedRepository
import com.renretix.detail.businesslogic.tracking.manager.ShelveDetailTrackingManager
import com.renretix.detail.businesslogic.viewmodel.ShopDetailShelveViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShopDetailShelveViewModelDefinition : Function2<Scope, DefinitionParameters, ShopDetailShelveViewModel> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): ShopDetailShelveViewModel {
        // Several other definitions in this package resolve ShelveDetailTrackingManager too.
        // Whether they all get one shared instance depends on that type's own Koin definition.
        return ShopDetailShelveViewModel(
            scope.get<ShelveSectionsRepository>(),
            scope.get<ShopDetailExtendedRepository>(),
            scope.get<ShelveDetailFwfManager>(),
            scope.get<ShelveDetailTrackingManager>()
        )
    }
}
