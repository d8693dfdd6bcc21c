/*
 * Loads the user's saved addresses as one asynchronous RxJava Single.
 */
package com.renretix.useraccount.v2.domain.service

import com.renretix.models.models.location.Address
import io.reactivex.Single

interface AddressBook {
    fun getUserAddresses(): Single<List<Address>>
}
