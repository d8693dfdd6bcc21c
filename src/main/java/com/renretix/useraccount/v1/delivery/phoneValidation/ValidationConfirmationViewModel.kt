/*
 * View model for the phone-validation confirmation dialog that keeps no state of its own: each of
 * its three methods passes the dialog origin unchanged to the matching modal event in
 * PhoneValidationGTMHandler.
 */
package com.renretix.useraccount.v1.delivery.phoneValidation

import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.useraccount.v1.delivery.utils.tracking.PhoneValidationGTMHandler

class ValidationConfirmationViewModel(private val tracking: PhoneValidationGTMHandler) : BaseViewModel() {

    fun trackShowConfirmationDialog(origin: String) { tracking.trackModalLoaded(origin) }
    fun trackConfirmationDialogAccepted(origin: String) { tracking.trackModalAccepted(origin) }
    fun trackConfirmationDialogCancelled(origin: String) { tracking.trackModalCancelled(origin) }
}
