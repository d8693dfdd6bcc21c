/*
 * Koin definition for CountrySelectionViewModel. It resolves the GetCountriesConfiguration action
 * from the scope and passes it as the view model's single constructor argument.
 */
package com.renretix.useraccount.v1.infrastructure.di

import com.renretix.useraccount.v1.delivery.countrySelection.CountrySelectionViewModel
import com.renretix.useraccount.v1.domain.actions.GetCountriesConfiguration
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CountrySelectionViewModelDefinition : Function2<Scope, DefinitionParameters, CountrySelectionViewModel> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) : CountrySelectionViewModel {
        // Resolved by the declared type. Koin throws if no binding exists for it, so the view
        // model is never built.
        val getCountriesConfiguration: GetCountriesConfiguration = scope.get()
        return CountrySelectionViewModel(getCountriesConfiguration)
    }
}
