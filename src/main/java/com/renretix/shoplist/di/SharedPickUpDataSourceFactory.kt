/*
 * Koin definition that builds SharedPickUpDataSource from the local and partner-point data
 * sources, an API client and the current-point data source, each resolved from the scope by type.
 */
package com.renretix.shoplist.di

import com.renretix.shoplist.services.datasource.impl.SharedPickUpDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val sharedPickUpDataSourceFactory = {
        scope: Scope,
        _: DefinitionParameters,
    ->
    SharedPickUpDataSource(
        pickUpLocalDataSource = scope.get(),
        partnerPointDataSource = scope.get(),
        pickUpApiClient = scope.get(),
        currentPointDataSource = scope.get(),
    )
}
