/*
 * Builds an AppRatingManager for Koin from the AppRatingRepository found in the resolving scope;
 * the module registers this builder as a factory.
 */
package com.renretix.koin

import com.renretix.app.rating.AppRatingManager
import com.renretix.servicecore.repositories.AppRatingRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppRatingManagerDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, AppRatingManager> {
    /**
     * Request parameters go unused.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): AppRatingManager =
        AppRatingManager(
            p1.get<AppRatingRepository>()
        )
}
