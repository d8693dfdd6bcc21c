/*
 * Returns the user's saved addresses exactly as AddressBook supplies them, with no filtering or
 * mapping.
 */
package com.renretix.useraccount.v1.domain.actions

import com.renretix.models.models.location.Address
import com.renretix.useraccount.v1.domain.model.AddressBook
import io.reactivex.Single

class GetUserAddresses(private val addressBook: AddressBook) {
    operator fun invoke(): Single<List<Address>> = addressBook.getUserAddresses()
}
