/*
 * Both overloads build an address-form intent from AddressFormActivity, one for a new address and
 * one for an edit. Both start it for a result with request code 31, so callers receive create and
 * edit results under the same code.
 */
package com.renretix.command

import android.app.Activity

import androidx.core.app.ActivityCompat

import com.renretix.addresses.create.AddressFormActivity
import com.renretix.location_flows.businesslogic.entities.domain.autocomplete.AutoCompletePlaceResult
import com.renretix.models.enums.MapTrackingOrigin
import com.renretix.models.enums.UserAddressState
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.Street

class LocationMonolithFlowsImpl: LocationMonolithFlows {
    override fun goToCreateModifyAddress(
        sourceActivity: Activity,
        street: Street?,
        userAddressState: UserAddressState?,
        autoCompletePlaceResult: AutoCompletePlaceResult?,
        mapTrackingOrigin: MapTrackingOrigin?
    ) {
        // Only the place is taken from the autocomplete result; a null result passes a null place.
        val intent = AddressFormActivity.newAddressIntent(sourceActivity,
            street,
            userAddressState,
            autoCompletePlaceResult?.place,
            mapTrackingOrigin)

        // Options are null, so no transition bundle is applied.
        ActivityCompat.startActivityForResult(sourceActivity,
            intent, 31, null)
    }

    override fun goToCreateModifyAddress(
        sourceActivity: Activity,
        address: Address?,
        userAddressState: UserAddressState?,
        mapTrackingOrigin: MapTrackingOrigin?
    ) {
        val intent = AddressFormActivity.editAddressIntent(sourceActivity,
            address, userAddressState, mapTrackingOrigin)

        ActivityCompat.startActivityForResult(
            sourceActivity,
            intent, 31, null)
    }
}
