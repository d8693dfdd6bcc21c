/*
 * Creates the FindLoginMethodsViewModel for Koin, giving it the FindLoginMethods action and a
 * Tracker, both resolved from the scope.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.delivery.register.FindLoginMethodsViewModel
import com.renretix.useraccount.v2.delivery.utils.tracking.Tracker
import com.renretix.useraccount.v2.domain.actions.FindLoginMethods
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FindLoginMethodsViewModelDefinition : (Scope, DefinitionParameters) -> FindLoginMethodsViewModel {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): FindLoginMethodsViewModel {
        // Each invocation constructs a new view model; whether Koin reuses it depends on how this
        // definition is registered.
        return FindLoginMethodsViewModel(
            findLoginMethods = scope.get<FindLoginMethods>(),
            tracker = scope.get<Tracker>()
        )
    }
}
