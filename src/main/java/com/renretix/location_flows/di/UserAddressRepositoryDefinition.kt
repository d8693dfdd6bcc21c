/*
 * Builds a UserAddressRepositoryImpl from an API client, LocationDataRepository and the Session,
 * each resolved by type from the Koin scope.
 */
package com.renretix.location_flows.di

import com.renretix.location_flows.services.apiclient.UserAddressApiClient
import com.renretix.location_flows.services.repositories.UserAddressRepositoryImpl
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.Session
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserAddressRepositoryDefinition : Function2<Scope, DefinitionParameters, UserAddressRepositoryImpl> {
    /**
     * If any of the three types is missing from the graph, scope.get throws at the moment this
     * repository is requested.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserAddressRepositoryImpl =
        UserAddressRepositoryImpl(scope.get<UserAddressApiClient>(), scope.get<LocationDataRepository>(), scope.get<Session>())
}
