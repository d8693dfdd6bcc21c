/*
 * Loads the user's saved addresses from the Address API for the current session's country and
 * returns only the response's address list.
 */
package com.renretix.useraccount.v1.infrastructure.repositories

import com.renretix.commons.properties.SessionProperties
import com.renretix.models.models.location.Address
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.useraccount.v1.domain.model.AddressBook
import com.renretix.useraccount.v1.infrastructure.apiClients.AddressClient
import io.reactivex.Single

/**
 * An implementation of [AddressBook] from the Address API
 */
internal class NetworkAddressBook(
        private val apiClient: ApiClient,
        private val sessionProperties: SessionProperties,
):AddressBook {

    /**
     * The country id is read from SessionProperties each time this method is called, so a later
     * country change affects only later calls.
     */
    override fun getUserAddresses(): Single<List<Address>> =
            apiClient.create(AddressClient::class, AddressClient::getUserAddresses)
                    .getUserAddresses(sessionProperties.countryId)
                    .map { it.address }
}
