package com.renretix.location_flows.services.repositories

import com.renretix.models.errors.ServiceError
import com.renretix.models.models.location.Address
import com.renretix.services.usermanager.SaveAddressResult

/**
 * The user's saved addresses: the ones cached on the session, and saving or updating one. A
 * non-null areaIdToOverride replaces the address's own area.
 */
interface UserAddressRepository {
    fun getCachedAddressById(id: Long?): Address?

    fun saveAddress(
        address: Address,
        areaIdToOverride: Long?,
        onSuccess: ((SaveAddressResult) -> Unit)?,
        onError: ((ServiceError) -> Unit)?,
        onFinish: (() -> Unit)?,
    )

    fun updateAddress(
        address: Address,
        areaIdToOverride: Long?,
        onSuccess: ((SaveAddressResult) -> Unit)?,
        onError: ((ServiceError) -> Unit)?,
        onFinish: (() -> Unit)?,
    )
}
