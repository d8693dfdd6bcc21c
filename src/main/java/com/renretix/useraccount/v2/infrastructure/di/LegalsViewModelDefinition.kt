/*
 * Builds a LegalsViewModel for Koin from a LegalUrlProvider and a Tracker resolved in the given
 * scope, in that constructor order.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.delivery.legal.LegalUrlProvider
import com.renretix.useraccount.v2.delivery.legal.view.LegalsViewModel
import com.renretix.useraccount.v2.delivery.utils.tracking.Tracker

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LegalsViewModelDefinition : Function2<Scope, DefinitionParameters, LegalsViewModel> {

    /**
     * Definition parameters are ignored, so callers cannot pass per-screen values through them.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LegalsViewModel = LegalsViewModel(
        scope.get<LegalUrlProvider>(),
        scope.get<Tracker>(),
    )
}
