/*
 * Callback contract for listing, creating and updating the user's saved addresses. Instead of
 * returning a value, each method reports through optional success, error and finish callbacks, any
 * of which may be null.
 */
package com.renretix.location_flows.services.apiclient

import com.renretix.models.results.GetSavedAddressResult
import com.renretix.models.errors.ServiceError
import com.renretix.models.models.location.Address
import com.renretix.services.usermanager.SaveAddressResult

/**
 * The user's saved addresses. A non-null areaIdToOverride replaces the address's own area.
 */
interface UserAddressApiClient {
    /**
     * countryId is nullable, so the list can be asked for without naming a country.
     */
    fun getUserAddresses(
        countryId: Long?,
        onSuccess: ((result: GetSavedAddressResult) -> Unit)?,
        onError: ((error: ServiceError) -> Unit)?,
        onFinish: (() -> Unit)?
    )

    /**
     * Creating and updating take the same arguments; they differ only in the operation asked of
     * the server.
     */
    fun createValidatedAddress(
        address: Address,
        areaIdToOverride: Long?,
        onSuccess: ((result: SaveAddressResult) -> Unit)?,
        onError: ((error: ServiceError) -> Unit)?,
        onFinish: (() -> Unit)?
    )

    fun updateValidatedAddress(
        address: Address,
        areaIdToOverride: Long?,
        onSuccess: ((result: SaveAddressResult) -> Unit)?,
        onError: ((error: ServiceError) -> Unit)?,
        onFinish: (() -> Unit)?
    )
}
