/*
 * Callback with one event: the prescription modal's accept button was tapped.
 */
package com.renretix.prescription

interface PrescriptionModalCallback {
    fun onAcceptPrescriptionModalClicked()
}
