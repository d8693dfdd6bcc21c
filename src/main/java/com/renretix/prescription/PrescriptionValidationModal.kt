/*
 * Wraps the prescription_modal layout in an AlertDialog built at construction. showModal displays
 * it, and the accept button dismisses it before notifying the callback.
 */
package com.renretix.prescription

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.renretix.R

class PrescriptionValidationModal(context: Context, var prescriptionModalCallback: PrescriptionModalCallback) : FrameLayout(context) {
    /**
     * Inflating with this as root attaches the layout to the FrameLayout, so findViewById in init
     * finds buttonAccept.
     */
    private var view: View = FrameLayout.inflate(context, R.layout.prescription_modal, this)
    private var dialog: AlertDialog = AlertDialog.Builder(context).setView(view).create()

    init {
        findViewById<Button>(R.id.buttonAccept).setOnClickListener {
            dialog.dismiss()
            prescriptionModalCallback.onAcceptPrescriptionModalClicked()
        }
    }

    fun showModal() {
        dialog.show()
    }
}
