/*
 * Carries the modal_closed event's modal type, dialog action and click location.
 */
package com.renretix.location_flows.businesslogic.tracking

data class EditDoorNumberModalClosedEvent(
    val modalType: String,
    val dialogAction: EditDoorNumberAction,
    val modalLocationClick: ModalLocationClick
)
