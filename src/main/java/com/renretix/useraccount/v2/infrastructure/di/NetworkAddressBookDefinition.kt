/*
 * Creates a NetworkAddressBook for Koin by pulling an ApiClient and a LocationDataRepository from
 * the scope it is invoked with.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.useraccount.v2.infrastructure.services.NetworkAddressBook

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NetworkAddressBookDefinition : Function2<Scope, DefinitionParameters, NetworkAddressBook> {

    /**
     * Lookups run on each invocation, so a missing ApiClient or LocationDataRepository binding
     * fails only when this definition runs.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): NetworkAddressBook = NetworkAddressBook(scope.get<ApiClient>(), scope.get<LocationDataRepository>())
}
