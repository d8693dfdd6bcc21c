/*
 * Supplies Koin with a SuggestionViewModel that combines session data, the suggestions data
 * source, the extended shop detail repository and the shelve detail Fwf and tracking managers, all
 * resolved from the calling scope.
 */
package com.renretix.detail.di

import com.renretix.detail.businesslogic.datasource.SuggestionsDataSource
import com.renretix.detail.businesslogic.manager.interfaces.ShelveDetailFwfManager
import com.renretix.detail.businesslogic.repository.ShopDetailExtendedRepository
import com.renretix.detail.businesslogic.tracking.manager.ShelveDetailTrackingManager
import com.renretix.detail.businesslogic.viewmodel.SuggestionViewModel
import com.renretix.models.session.interfaces.SessionDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SuggestionViewModelDefinition : Function2<Scope, DefinitionParameters, SuggestionViewModel> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): SuggestionViewModel {
        // Each get call is typed, so swapping two arguments of different types breaks compilation
        // rather than wiring in the wrong object.
        return SuggestionViewModel(
            scope.get<SessionDataRepository>(),
            scope.get<SuggestionsDataSource>(),
            scope.get<ShelveDetailFwfManager>(),
            scope.get<ShopDetailExtendedRepository>(),
            scope.get<ShelveDetailTrackingManager>(),
        )
    }
}
