/*
 * Reports the door-number edit modal's opening and closing to the tracking manager, tagging both
 * events with the same EDIT_ADDRESS_NUMBER identifier. On close, the edited and confirmed flags
 * are folded into one of four actions. The confirmed flag alone picks the click mode.
 */
package com.renretix.location_flows.businesslogic.tracking.handlers

import com.renretix.location_flows.businesslogic.tracking.EditDoorNumberAction
import com.renretix.location_flows.businesslogic.tracking.EditDoorNumberModalClosedEvent
import com.renretix.location_flows.businesslogic.tracking.LocationFlowsTrackingManager
import com.renretix.location_flows.businesslogic.tracking.ModalLocationClick

class ValidationMapTrackingImpl(
    private val trackingManager: LocationFlowsTrackingManager
) : ValidationMapTracking {
    override fun trackEditDoorNumberModalLoaded() {
        trackingManager.trackEditDoorNumberModalLoaded(EDIT_ADDRESS_NUMBER)
    }

    override fun trackEditDoorNumberModalClosed(edited: Boolean, confirmed: Boolean) {
        // Each flag pair maps to exactly one action. For example, edited=true with confirmed=false
        // gives ACTION_EDITED_AND_NOT_CONFIRMED.
        val action = when {
            edited && confirmed -> EditDoorNumberAction.ACTION_EDITED_AND_CONFIRMED
            edited && !confirmed -> EditDoorNumberAction.ACTION_EDITED_AND_NOT_CONFIRMED
            !edited && confirmed -> EditDoorNumberAction.ACTION_NOT_EDITED_AND_CONFIRMED
            else -> EditDoorNumberAction.ACTION_NOT_EDITED_AND_NOT_CONFIRMED
        }

        // A confirmed close is recorded as a button tap and any other close as an outside tap,
        // whether or not the number was edited.
        val clickMode =
            if (confirmed) ModalLocationClick.CLICK_LOCATION_BUTTON else ModalLocationClick.CLICK_LOCATION_OUTSIDE

        trackingManager.trackEditDoorNumberModalClosed(
            EditDoorNumberModalClosedEvent(
                EDIT_ADDRESS_NUMBER,
                action,
                clickMode
            )
        )
    }

    companion object {
        const val EDIT_ADDRESS_NUMBER = "edit_address_number"
    }
}
