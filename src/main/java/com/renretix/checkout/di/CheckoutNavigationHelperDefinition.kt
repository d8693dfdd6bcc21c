/*
 * Gives Koin a CheckoutNavigationHelper wired to the scope's NavigationCommandI and AppProperties.
 */
package com.renretix.checkout.di

import com.renretix.baseui.deprecated.navigation.NavigationCommandI
import com.renretix.checkout.businesslogic.handlers.CheckoutNavigationHelper
import com.renretix.commons.properties.AppProperties
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckoutNavigationHelperDefinition : Function2<Scope, DefinitionParameters, CheckoutNavigationHelper> {
    /**
     * Two positional lookups; if NavigationCommandI or AppProperties is not bound in the scope,
     * construction fails inside Koin.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CheckoutNavigationHelper =
        CheckoutNavigationHelper(
            scope.get<NavigationCommandI>(),
            scope.get<AppProperties>(),
        )
}
