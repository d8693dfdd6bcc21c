/*
 * Pairs a new address with its optional original, its form errors, and an optional city and area
 * for validation.
 */
package com.renretix.addresses.create.events

import com.renretix.models.models.location.Address
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.City
import com.renretix.utils.AddressFormErrors

class AddressValidateEvent(
    val originalAddress: Address?,
    val addressFormErrors: AddressFormErrors,
    val newAddress: Address,
    val city: City?,
    val area: Area?)
