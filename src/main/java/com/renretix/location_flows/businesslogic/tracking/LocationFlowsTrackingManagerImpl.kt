/*
 * Turns location-flow data classes into analytics events through the TrackingManager builder. Each
 * public method creates an event from a LocationEventNames value, attaches properties under
 * LocationEventKeys values, and calls send. Both modal methods start from private helpers that put
 * modalType on the event first; the closed variant then adds the action and the click location.
 * The class holds no state, so its methods can be called in any order.
 */
package com.renretix.location_flows.businesslogic.tracking

import com.renretix.tracking.TrackingManager
import com.renretix.tracking.core.Event

internal class LocationFlowsTrackingManagerImpl : LocationFlowsTrackingManager {
    /**
     * Shared start of the modal_closed event. It returns the Event without sending it, so the
     * caller can add more properties and then call send.
     */
    private fun createModalClosed(modalType: String): Event =
        TrackingManager.createEvent(LocationEventNames.MODAL_CLOSED.value)
            .addProperty(LocationEventKeys.KEY_MODAL_TYPE.value, modalType)

    private fun createModalLoaded(modalType: String): Event =
        TrackingManager.createEvent(LocationEventNames.MODAL_LOADED.value)
            .addProperty(LocationEventKeys.KEY_MODAL_TYPE.value, modalType)

    /**
     * Enum-like fields are sent by their value strings; for example, locationServicesState.value
     * goes under the permission key.
     */
    override fun trackAutocompleteLoaded(
        event: AutoCompleteLoadedEvent
    ) {
        TrackingManager.createEvent(LocationEventNames.AUTOCOMPLETE_LOADED.value)
            .addProperty(
                LocationEventKeys.KEY_ORIGIN.value,
                event.origin
            )
            .addProperty(
                LocationEventKeys.KEY_LOCATION_OPTIONS.value,
                event.locationOptions
            )
            .addProperty(
                LocationEventKeys.KEY_PERMISSION.value,
                event.locationServicesState.value
            )
            .send()
    }
    /**
     * Sends the query under the searched key and the count under resultsQuantity. A caller that
     * omits resultQuantities therefore reports 0 results.
     */
    override fun trackAutocompleteReturned(
        event: AutoCompleteReturnedEvent
    ) {
        TrackingManager.createEvent(LocationEventNames.AUTOCOMPLETE_RETURNED.value)
            .addProperty(
                LocationEventKeys.KEY_SEARCHED.value,
                event.query
            )
            .addProperty(
                LocationEventKeys.KEY_RESULT_QUANTITY.value,
                event.resultQuantities
            )
            .addProperty(
                LocationEventKeys.KEY_ORIGIN.value,
                event.origin
            )
            .addProperty(
                LocationEventKeys.KEY_LOCATION_OPTIONS.value,
                event.locationOptions
            )
            .addProperty(
                LocationEventKeys.KEY_PERMISSION.value,
                event.locationServicesState.value
            )
            .send()
    }

    override fun trackEditDoorNumberModalClosed(
        event: EditDoorNumberModalClosedEvent
    ) {
        this.createModalClosed(modalType = event.modalType)
            .addProperty(
                LocationEventKeys.KEY_ACTION.value,
                event.dialogAction.value
            )
            .addProperty(
                LocationEventKeys.KEY_CLICK_LOCATION.value,
                event.modalLocationClick.value
            )
            .send()
    }

    /**
     * Only the modal type is attached here, unlike the closed event, which also carries the action
     * and the click location.
     */
    override fun trackEditDoorNumberModalLoaded(modalType: String) {
        this.createModalLoaded(modalType = modalType).send()
    }
}
