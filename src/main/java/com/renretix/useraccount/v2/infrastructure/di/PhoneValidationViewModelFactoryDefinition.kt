/*
 * Koin definition for PhoneValidationViewModelFactory. It passes eight scope-resolved dependencies
 * in constructor order and ignores the parameters argument.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.delivery.phoneValidation.PhoneValidationViewModelFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PhoneValidationViewModelFactoryDefinition :
    Function2<Scope, DefinitionParameters, PhoneValidationViewModelFactory> {
    /**
     * The return type is inferred from the constructor call, which keeps it equal to the Function2
     * result type. Each get() fails if its type is not registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        PhoneValidationViewModelFactory(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
