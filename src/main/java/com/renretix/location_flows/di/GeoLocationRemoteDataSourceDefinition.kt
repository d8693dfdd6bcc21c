/*
 * Builds a GeoLocationRemoteDataSourceImpl for Koin. It pulls two API clients from the resolving
 * scope and hands both to the constructor, so both client definitions must be registered before
 * this runs.
 */
package com.renretix.location_flows.di

import com.renretix.location_flows.services.apiclient.GeoLocationApiClient
import com.renretix.location_flows.services.apiclient.GeoLocationApiClientLegacy
import com.renretix.location_flows.services.datasource.GeoLocationRemoteDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for GeoLocationRemoteDataSource implementation.
 */
internal object GeoLocationRemoteDataSourceDefinition : Function2<Scope, DefinitionParameters, GeoLocationRemoteDataSourceImpl> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): GeoLocationRemoteDataSourceImpl {
        // Both clients are resolved before construction, so a missing definition for either one
        // fails here rather than later inside the data source.
        val legacyClient = scope.get<GeoLocationApiClientLegacy>()
        val geoLocationClient = scope.get<GeoLocationApiClient>()
        // Arguments are passed by position with the legacy client first, so swapping them would
        // need to match the constructor's parameter order.
        return GeoLocationRemoteDataSourceImpl(
            legacyClient,
            geoLocationClient
        )
    }
}
