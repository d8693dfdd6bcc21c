/*
 * Declares two ways to open the address form. One starts from a street and an optional
 * autocomplete result. The other edits an existing address. Every parameter except the activity
 * may be null.
 */
package com.renretix.command

import android.app.Activity

import com.renretix.location_flows.businesslogic.entities.domain.autocomplete.AutoCompletePlaceResult
import com.renretix.models.enums.MapTrackingOrigin
import com.renretix.models.enums.UserAddressState
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.Street

interface LocationMonolithFlows {
    fun goToCreateModifyAddress(
        sourceActivity: Activity,
        street: Street?,
        userAddressState: UserAddressState?,
        autoCompletePlaceResult: AutoCompletePlaceResult?,
        mapTrackingOrigin: MapTrackingOrigin?
    )

    fun goToCreateModifyAddress(
        sourceActivity: Activity,
        address: Address?,
        userAddressState: UserAddressState?,
        mapTrackingOrigin: MapTrackingOrigin?
    )
}
