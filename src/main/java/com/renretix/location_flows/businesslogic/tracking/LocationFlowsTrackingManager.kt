/*
 * Tracking contract for location flows. The modal-loaded call takes a bare modal type, while the
 * other three take event data classes.
 */
package com.renretix.location_flows.businesslogic.tracking

interface LocationFlowsTrackingManager {
    fun trackAutocompleteLoaded(event: AutoCompleteLoadedEvent)
    fun trackAutocompleteReturned(event: AutoCompleteReturnedEvent)
    fun trackEditDoorNumberModalClosed(event: EditDoorNumberModalClosedEvent)
    fun trackEditDoorNumberModalLoaded(modalType: String)
}
