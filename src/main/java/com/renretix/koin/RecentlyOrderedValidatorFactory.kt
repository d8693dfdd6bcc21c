/*
 * Gives Koin a RecentlyOrderedValidator; its constructor takes no dependencies, so the scope is
 * never consulted and each invoke returns a new instance.
 */
package com.renretix.koin

import com.renretix.presenters.checkout.recentlyordered.RecentlyOrderedValidator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RecentlyOrderedValidatorFactory : Function2<Scope, DefinitionParameters, RecentlyOrderedValidator> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RecentlyOrderedValidator {
        return RecentlyOrderedValidator()
    }
}
