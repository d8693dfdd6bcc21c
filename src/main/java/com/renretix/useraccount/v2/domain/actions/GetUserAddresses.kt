/*
 * Returns the user's addresses straight from the address book, with no extra mapping or filtering.
 */
package com.renretix.useraccount.v2.domain.actions

import com.renretix.models.models.location.Address
import com.renretix.useraccount.v2.domain.service.AddressBook

import io.reactivex.Single

class GetUserAddresses(private val addressBook: AddressBook) {
    operator fun invoke(): Single<List<Address>> = addressBook.getUserAddresses()
}
