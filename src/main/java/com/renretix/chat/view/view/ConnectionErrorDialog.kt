/*
 * Alert dialog shown when the chat fails to connect. It forwards its retry and accept taps to a
 * ConnectionErrorDialogListener.
 */
package com.renretix.chat.view.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.renretix.chat.R

/** Tells the user the chat could not connect; they retry or leave. */
class ConnectionErrorDialog : DialogFragment() {

    /**
     * Assigned from outside the dialog. While it is null, either button only closes the dialog.
     */
    var listener: ConnectionErrorDialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.chat_connection_error_title)
            .setMessage(R.string.chat_connection_error_message)
            .setPositiveButton(R.string.chat_connection_error_retry) { _, _ -> listener?.onClickRetryButton() }
            .setNegativeButton(R.string.chat_connection_error_accept) { _, _ -> listener?.onClickAcceptButton() }
            .create()
}
