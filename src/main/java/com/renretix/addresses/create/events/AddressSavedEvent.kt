/*
 * Bundles a save result with the saved address and its form errors into one event object.
 */
package com.renretix.addresses.create.events

import com.renretix.services.usermanager.SaveAddressResult
import com.renretix.models.models.location.Address
import com.renretix.utils.AddressFormErrors

class AddressSavedEvent(val result: SaveAddressResult,
                        val address: Address, val addressFormErrors: AddressFormErrors)
