package com.renretix.vouchers.delivery.details

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.renretix.vouchers.R

/**
 * Explains that the coupon only applies to orders delivered by the app's own riders.
 */
class AppRiderDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.app_delivery, getString(R.string.app_label)))
            .setMessage(R.string.app_rider_message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()
}
