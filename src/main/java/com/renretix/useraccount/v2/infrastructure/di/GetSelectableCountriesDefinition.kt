/*
 * Supplies Koin with a GetSelectableCountries action wired to a SelectableCountryRepository and a
 * FlagUrlBuilder, both looked up in the scope this is invoked with.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.countryselection.domain.actions.GetSelectableCountries
import com.renretix.countryselection.domain.repository.SelectableCountryRepository
import com.renretix.useraccount.v2.domain.flag.FlagUrlBuilder

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetSelectableCountriesDefinition : Function2<Scope, DefinitionParameters, GetSelectableCountries> {

    /**
     * Arguments follow constructor order, repository first and flag builder second; any passed
     * definition parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetSelectableCountries = GetSelectableCountries(
        scope.get<SelectableCountryRepository>(),
        scope.get<FlagUrlBuilder>(),
    )
}
