/*
 * Builds a one-button alert with the voucher warning text. As a DialogFragment, it gets its dialog
 * rebuilt through onCreateDialog after a configuration change.
 */
package com.renretix.quix.delivery.quickoffers

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.renretix.quix.R

/**
 * Tells the user the offer's voucher could not be created.
 */
class QuixWarningDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.quick_voucher_warning)
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        fun getInstance(): QuixWarningDialog = QuixWarningDialog()
    }
}
