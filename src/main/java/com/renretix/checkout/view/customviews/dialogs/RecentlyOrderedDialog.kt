/*
 * Asks the user to confirm an order that repeats a recent one, and reports the display and each
 * button choice to tracking under the duplicated_order label. onCreateView inflates and adjusts
 * the layout and routes both buttons through onClick. Each button dismisses the dialog, sends a
 * close event naming its action, then calls the optional listener.
 */
package com.renretix.checkout.view.customviews.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.renretix.baseui.dialogs.BaseDialogFragment
import com.renretix.checkout.R
import com.renretix.checkout.businesslogic.handlers.RecentlyOrderedDialogListener
import com.renretix.checkout.businesslogic.tracking.CheckoutDialogTracking

/**
 * With the default null listener, button presses still dismiss the dialog and send tracking but
 * notify no one.
 */
class RecentlyOrderedDialog(
        private val recentlyOrderedListener: RecentlyOrderedDialogListener? = null) : BaseDialogFragment(), View.OnClickListener {

    override fun onClick(view: View) {
        when (view.id) {
            R.id.buttonAceptarCartDeleting -> buttonAcceptClicked()
            R.id.buttonCancelarCartDeleting -> buttonCancelClicked()
        }
    }

    private fun buttonAcceptClicked() {
        dialog?.dismiss()

        CheckoutDialogTracking.repeatOrderCloseAcceptModal("duplicated_order",
                "continue",
                "button")

        recentlyOrderedListener?.onRecentOrderAccept()
    }


    private fun buttonCancelClicked() {
        dialog?.dismiss()

        CheckoutDialogTracking.repeatOrderCloseAcceptModal("duplicated_order",
                "cancel",
                "button")

        recentlyOrderedListener?.onRecentOrderCancel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.checkout_dialog_recently_order, container, false)
        val warningText = rootView.findViewById<View>(R.id.textViewCartDeletingWarning) as TextView
        val headerText = rootView.findViewById<View>(R.id.textView_CartDeleting_Header) as TextView
        val acceptButton = rootView.findViewById<View>(R.id.buttonAceptarCartDeleting) as Button
        val separatorView = rootView.findViewById<View>(R.id.view_CartDeleting_separator)
        val cancelButton = rootView.findViewById<View>(R.id.buttonCancelarCartDeleting) as Button

        // Taps outside the window do not close the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        // Hiding the header and separator leaves the warning text to carry the message.
        headerText.visibility = View.GONE
        separatorView.visibility = View.GONE

        // New params drop any RelativeLayout rules set on the text in the layout file, so its
        // position comes from these margins, which are in raw pixels rather than dp.
        val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT)

        params.setMargins(10, 70, 10, 30)
        warningText.layoutParams = params
        warningText.text = getString(R.string.checkout_duplicate_order)

        // Sent each time the view is created, so a recreated view reports the modal again.
        CheckoutDialogTracking.repeatOrderShowModal("duplicated_order")

        acceptButton.setOnClickListener(this)
        cancelButton.setOnClickListener(this)

        return rootView
    }

    companion object {

        /**
         * Same as calling the constructor with a non-null listener.
         */
        fun newInstance(recentlyOrderedDialogListener: RecentlyOrderedDialogListener): RecentlyOrderedDialog {
            return RecentlyOrderedDialog(recentlyOrderedDialogListener)
        }
    }

}
