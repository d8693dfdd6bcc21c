/*
 * Builds the LinkSocialAccount action for Koin. All four constructor arguments are resolved from
 * the scope by type, and the parameters are ignored.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.domain.actions.linkaccount.LinkSocialAccount
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LinkSocialAccountDefinition : Function2<Scope, DefinitionParameters, LinkSocialAccount> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LinkSocialAccount {
        // All four dependencies must already be registered in Koin, or resolution fails at this
        // call.
        return LinkSocialAccount(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
