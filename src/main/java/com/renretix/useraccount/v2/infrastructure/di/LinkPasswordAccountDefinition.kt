/*
 * Builds the LinkPasswordAccount action for Koin. All four constructor arguments are resolved from
 * the scope by type, and the parameters are ignored.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.domain.actions.linkaccount.LinkPasswordAccount
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LinkPasswordAccountDefinition : Function2<Scope, DefinitionParameters, LinkPasswordAccount> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LinkPasswordAccount {
        // All four dependencies must already be registered in Koin, or resolution fails at this
        // call.
        return LinkPasswordAccount(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
