/*
 * Provides Koin with a HeaderViewModel, which takes no dependencies, so nothing is resolved from
 * the scope.
 */
package com.renretix.detail.di

import com.renretix.detail.businesslogic.viewmodel.HeaderViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HeaderViewModelDefinition : Function2<Scope, DefinitionParameters, HeaderViewModel> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): HeaderViewModel {
        return HeaderViewModel()
    }
}
