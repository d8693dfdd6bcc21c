/*
 * Koin definition that builds PickUpRepository from the current-point, remote and local pick-up
 * data sources, each resolved by type from the scope. Creation fails if any of them is
 * unregistered.
 */
package com.renretix.shoplist.di

import com.renretix.shoplist.services.repositories.PickUpRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val pickUpRepositoryFactory = {
        scope: Scope,
        _: DefinitionParameters,
    ->
    PickUpRepository(
        currentPointDataSource = scope.get(),
        pickUpRemoteDataSource = scope.get(),
        pickUpLocalDataSource = scope.get(),
    )
}
