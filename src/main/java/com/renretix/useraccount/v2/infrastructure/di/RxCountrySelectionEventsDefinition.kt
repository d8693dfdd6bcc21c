/*
 * Koin definition returning a newly constructed RxCountrySelectionEvents; it needs nothing from
 * the scope and ignores the definition parameters.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.countryselection.delivery.RxCountrySelectionEvents

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RxCountrySelectionEventsDefinition : Function2<Scope, DefinitionParameters, RxCountrySelectionEvents> {

    /**
     * No dependencies are resolved, so this definition cannot fail on a missing binding.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RxCountrySelectionEvents = RxCountrySelectionEvents()
}
