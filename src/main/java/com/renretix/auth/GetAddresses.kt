/*
 * Fetches saved user addresses for a country id by delegating straight to the address client and
 * returning its Single unchanged.
 */
package com.renretix.auth

import com.renretix.models.results.GetSavedAddressResult
import com.renretix.useraccount.v1.infrastructure.apiClients.AddressClient
import io.reactivex.Single

class GetAddresses(private val addressClient: AddressClient) {
    fun forUser(countryId: Long): Single<GetSavedAddressResult> =
        addressClient.getUserAddresses(countryId)
}
