/*
 * Koin definition for LegalInfoViewModel, which receives whichever implementation the calling
 * scope binds to the BaseUrlProvider type; parameters are ignored.
 */
package com.renretix.koin

import com.renretix.legal.BaseUrlProvider
import com.renretix.legal.LegalInfoViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LegalInfoViewModelDefinition : Function2<Scope, DefinitionParameters, LegalInfoViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): LegalInfoViewModel =
        LegalInfoViewModel(scope.get<BaseUrlProvider>())
}
