/*
 * Source of the current user's saved addresses, emitted as a single list.
 */
package com.renretix.useraccount.v1.domain.model

import com.renretix.models.models.location.Address
import io.reactivex.Single

interface AddressBook {
    fun getUserAddresses(): Single<List<Address>>
}
