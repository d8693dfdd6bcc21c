/*
 * Fetches the user's saved addresses over the network for the country currently stored in
 * LocationDataRepository and unwraps the address list from the response.
 */
package com.renretix.useraccount.v2.infrastructure.services

import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.location.Address
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.useraccount.v2.domain.service.AddressBook
import com.renretix.useraccount.v2.infrastructure.apiClients.AddressClient
import io.reactivex.Single

internal class NetworkAddressBook(
        private val apiClient: ApiClient,
        private val locationDataRepository: LocationDataRepository
) : AddressBook {
    override fun getUserAddresses(): Single<List<Address>> {
        return apiClient.creatClient()
                .getUserAddresses(locationDataRepository.countryId)
                .map { it.address }
    }

    /**
     * Creates a new AddressClient on each call and passes the getUserAddresses reference to
     * create; the cast throws if create returns another type.
     */
    private fun ApiClient.creatClient() =
            create(AddressClient::class, AddressClient::getUserAddresses) as AddressClient
}
