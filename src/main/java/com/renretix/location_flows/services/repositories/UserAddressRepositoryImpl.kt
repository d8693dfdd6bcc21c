/*
 * Creates and updates user addresses through an API client and keeps the session's address list
 * matched to the server. After a create or update succeeds, it reloads the current country's
 * addresses and replaces session.myLocations with them, sorted by id. Only then does it report
 * success to the caller. Cached lookups read that session list, so they show the state of the last
 * reload.
 */
package com.renretix.location_flows.services.repositories

import androidx.annotation.VisibleForTesting
import com.renretix.commons.util.extensions.toNOtNullable
import com.renretix.location_flows.services.apiclient.UserAddressApiClient
import com.renretix.models.results.GetSavedAddressResult
import com.renretix.services.usermanager.SaveAddressResult
import com.renretix.models.errors.ServiceError
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.Session
import com.renretix.models.models.location.Address

class UserAddressRepositoryImpl(
    private val userAddressApiClient: UserAddressApiClient,
    private val locationDataRepository: LocationDataRepository,
    private val session: Session,
) : UserAddressRepository {

    /**
     * Searches only the session list from the last reload and returns null when no id matches. A
     * null id matches only an address whose id is also null.
     */
    override fun getCachedAddressById(id: Long?): Address? {
        return session.myLocations?.find { it.id == id }
    }

    override fun saveAddress(
        address: Address,
        areaIdToOverride: Long?,
        onSuccess: ((SaveAddressResult) -> Unit)?,
        onError: ((ServiceError) -> Unit)?,
        onFinish: (() -> Unit)?,
    ) {
        // onSuccess waits until the address reload signals finish, so callers see the refreshed
        // list; onError and onFinish go straight to the client.
        userAddressApiClient.createValidatedAddress(
            address,
            areaIdToOverride,
            { saveAddressResult: SaveAddressResult ->
                loadUserAddressesForCurrentCountry {
                    onSuccess?.invoke(saveAddressResult)
                }
            },
            onError,
            onFinish,
        )
    }

    override fun updateAddress(
        address: Address,
        areaIdToOverride: Long?,
        onSuccess: ((SaveAddressResult) -> Unit)?,
        onError: ((ServiceError) -> Unit)?,
        onFinish: (() -> Unit)?,

        ) {
        // As in saveAddress, success is reported only after the reload finishes.
        userAddressApiClient.updateValidatedAddress(
            address,
            areaIdToOverride,
            { saveAddressResult: SaveAddressResult ->
                loadUserAddressesForCurrentCountry {
                    onSuccess?.invoke(saveAddressResult)
                }
            },
            onError,
            onFinish,
        )
    }

    @VisibleForTesting
    internal fun loadUserAddressesForCurrentCountry(onLoadFinish: () -> Unit) {
        // The country id is read at reload time, so the list holds only what the server returns
        // for that id.
        val countryId = locationDataRepository.countryId

        userAddressApiClient.getUserAddresses(
            countryId,
            { getSavedAddressResult: GetSavedAddressResult ->
                session.myLocations.clear()
                session.myLocations.addAll(
                    getSavedAddressResult.getSortedAddresses()
                )
            },
            null,
            { onLoadFinish.invoke() },
        )
    }

    private fun GetSavedAddressResult.getSortedAddresses() : List<Address> {
        // Sorting gives a fixed order, for example ids 7, 3, 5 become 3, 5, 7.
        return address.toNOtNullable().sortedBy { it.id }
    }
}
