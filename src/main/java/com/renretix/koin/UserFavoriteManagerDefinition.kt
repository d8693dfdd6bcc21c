/*
 * Builds a UserFavoriteManager from the ProfileRepository in the resolving scope. It is registered
 * as a factory, so each request returns a new instance, and request parameters are ignored.
 */
package com.renretix.koin

import com.renretix.customercomms.channels.UserFavoriteManager
import com.renretix.servicecore.repositories.ProfileRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserFavoriteManagerDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, UserFavoriteManager> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): UserFavoriteManager =
        UserFavoriteManager(
            p1.get<ProfileRepository>()
        )
}
