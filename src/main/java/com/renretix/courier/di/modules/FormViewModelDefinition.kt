/*
 * Produces the FormViewModel single for ViewModelModuleInit; it needs no injected dependencies, so
 * nothing is looked up in the scope.
 */
package com.renretix.courier.di.modules

import com.renretix.courier.businesslogic.viewmodels.FormViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FormViewModelDefinition : Function2<Scope, DefinitionParameters, FormViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FormViewModel = FormViewModel()
}
