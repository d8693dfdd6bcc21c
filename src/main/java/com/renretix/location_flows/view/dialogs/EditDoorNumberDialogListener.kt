/*
 * Receives the dialog's outcome: a cancel, or a confirmed address, each with an edited flag.
 */
package com.renretix.location_flows.view.dialogs

import com.renretix.location_flows.businesslogic.entities.domain.reverse.ReverseGeoCodedAddress

interface EditDoorNumberDialogListener {
    fun onCancel(edited: Boolean)
    fun onDoorNumberEditionConfirm(editedAddress: ReverseGeoCodedAddress?, edited: Boolean)
}
