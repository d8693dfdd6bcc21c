/*
 * Builds a UserCountrySelectionViewModel for Koin from the GetSelectableCountries action and
 * CountrySelectionEvents resolved in the given scope.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.countryselection.delivery.CountrySelectionEvents
import com.renretix.countryselection.delivery.UserCountrySelectionViewModel
import com.renretix.countryselection.domain.actions.GetSelectableCountries

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserCountrySelectionViewModelDefinition : Function2<Scope, DefinitionParameters, UserCountrySelectionViewModel> {

    /**
     * CountrySelectionEvents is requested by that type, so the scope must bind an implementation
     * under it; if GetSelectableCountries comes from its own definition, its repository and
     * FlagUrlBuilder must resolve as well.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserCountrySelectionViewModel = UserCountrySelectionViewModel(
        scope.get<GetSelectableCountries>(),
        scope.get<CountrySelectionEvents>(),
    )
}
