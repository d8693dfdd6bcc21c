/*
 * A dialog fragment with an accept button and a retry button. Each button reports to the callback
 * given through setCallback and then dismisses the dialog. The callback is kept in a plain field
 * rather than in the arguments, so it is null in a recreated fragment, and the buttons then only
 * dismiss.
 */
package com.renretix.orderstatus.view.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.renretix.baseui.deprecated.dialog.BaseDialogFragment
import com.renretix.orderstatus.R

class ErrorDialog : BaseDialogFragment() {
    private var errorDialogCallback: ErrorDialogCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.order_status_dialog_error_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback runs before dismiss, so it is notified while the dialog is still attached.
        requireView().findViewById<Button>(R.id.acceptButton).setOnClickListener {
            errorDialogCallback?.onClickAcceptErrorButton()
           dismiss()
        }

        requireView().findViewById<Button>(R.id.retryButton).setOnClickListener {
            errorDialogCallback?.onClickRetryErrorButton()
            dismiss()
        }
    }

    fun setCallback(errorDialogCallback: ErrorDialogCallback) {
        this.errorDialogCallback = errorDialogCallback
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Takes no arguments, since the dialog shows only fixed layout text.
         */
        fun newInstance(): ErrorDialog = ErrorDialog()
    }
}
