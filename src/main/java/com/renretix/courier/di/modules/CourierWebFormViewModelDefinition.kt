/*
 * Wires CourierWebFormViewModel for ViewModelModuleInit from four scope lookups.
 */
package com.renretix.courier.di.modules

import com.renretix.courier.businesslogic.viewmodels.CourierWebFormViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CourierWebFormViewModelDefinition : Function2<Scope, DefinitionParameters, CourierWebFormViewModel> {
    /**
     * Every argument is looked up when the single is first requested, so the modules providing
     * them must already be loaded by then.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CourierWebFormViewModel = CourierWebFormViewModel(
        userProperties = scope.get(),
        currentState = scope.get(),
        courierFlowHandler = scope.get(),
        mWebUrlProvider = scope.get()
    )
}
