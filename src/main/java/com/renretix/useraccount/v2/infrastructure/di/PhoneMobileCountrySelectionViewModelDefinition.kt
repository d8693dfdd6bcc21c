/*
 * Creates the phone country-selection view model for Koin from the GetCountries action and a
 * PhoneMobileCountryEvents object taken from the scope.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.delivery.countrySelection.PhoneMobileCountryEvents
import com.renretix.useraccount.v2.delivery.countrySelection.PhoneMobileCountrySelectionViewModel
import com.renretix.useraccount.v2.domain.actions.GetCountries
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PhoneMobileCountrySelectionViewModelDefinition :
    (Scope, DefinitionParameters) -> PhoneMobileCountrySelectionViewModel {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): PhoneMobileCountrySelectionViewModel {
        // PhoneValidationViewModelDefinition resolves the same PhoneMobileCountryEvents type. The
        // two view models see the same events object only if Koin registers it as a single.
        return PhoneMobileCountrySelectionViewModel(
            getCountries = scope.get<GetCountries>(),
            phoneMobileCountryEvents = scope.get<PhoneMobileCountryEvents>(),
        )
    }
}
