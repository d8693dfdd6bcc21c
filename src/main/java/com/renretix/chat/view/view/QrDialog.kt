/*
 * Alert dialog about paying with a QR code. It reports its load and its close to a
 * QrTrackingHandler.
 */
package com.renretix.chat.view.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.renretix.chat.R
import com.renretix.chat.data.usecase.event.QrTrackingHandler

/** Explains paying the rider with a QR code. */
class QrDialog : DialogFragment() {

    /**
     * Built on first use, which is the first onCreateDialog call.
     */
    private val qrTrackingHandler: QrTrackingHandler by lazy { QrDialogQrTrackingHandlerProvider(this, null, null).invoke() }

    companion object {
        fun newInstance() = QrDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Runs every time the fragment builds its dialog, so a recreated dialog is reported as
        // loaded again.
        qrTrackingHandler.trackModalLoaded()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.chat_qr_pay_title)
            .setMessage(R.string.chat_qr_pay_message)
            .setPositiveButton(R.string.chat_qr_pay_close, null)
            .create()
    }

    /**
     * Every dismissal is tracked as closed, including the close button, whose null listener only
     * dismisses.
     */
    override fun onDismiss(dialog: DialogInterface) {
        qrTrackingHandler.trackModalClosed()
        super.onDismiss(dialog)
    }
}
