package com.renretix.paymentmethods

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.renretix.R

/**
 * Tells the user that the order is paid by scanning the rider's QR code at delivery.
 */
class QRDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.payment_method_qr_code)
            .setMessage(R.string.qr_dialog_message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()

    companion object {
        fun newInstance(): QRDialog = QRDialog()
    }
}
