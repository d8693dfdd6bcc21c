/*
 * Wires a ProactiveLegalsViewModel for Koin with the LegalEvents and CountryDisclaimer found in
 * the calling scope; definition parameters are not read.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.delivery.legal.CountryDisclaimer
import com.renretix.useraccount.v2.delivery.legal.proactive.LegalEvents
import com.renretix.useraccount.v2.delivery.legal.proactive.ProactiveLegalsViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProactiveLegalsViewModelDefinition : Function2<Scope, DefinitionParameters, ProactiveLegalsViewModel> {

    /**
     * LegalEvents is requested by that type, so the view model receives whatever the scope binds
     * to it.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProactiveLegalsViewModel = ProactiveLegalsViewModel(
        scope.get<LegalEvents>(),
        scope.get<CountryDisclaimer>(),
    )
}
