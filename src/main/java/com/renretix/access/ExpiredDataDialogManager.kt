/*
 * Shows a dialog with one accept button that says local data will be cleared, and sends a
 * "modal_loaded" tracking event with modalType error_401 first. create stores the caller's
 * listener, builds the dialog from a configuration and shows it. The button built by getButtons
 * forwards clicks to that stored listener. The dialog cannot be dismissed by cancelling, so the
 * accept button is the only way the listener is reached.
 */
package com.renretix.access

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.renretix.R
import com.renretix.baseui.dialogs.CustomDialogButton
import com.renretix.baseui.dialogs.CustomDialogButtonListener
import com.renretix.baseui.dialogs.CustomDialogButtonOrientation
import com.renretix.baseui.dialogs.CustomDialogConfiguration
import com.renretix.activities.customviews.customdialog.CustomDialogFragment
import com.renretix.tracking.TrackingManager
import com.renretix.tracking.extensions.pairOf

class ExpiredDataDialogManager(private val context: Context, private val trackingManager: TrackingManager) {

    private var dialogFragment: CustomDialogFragment? = null
    /**
     * Read when the button is clicked, not when it is built, so a later create call also redirects
     * clicks from a dialog shown earlier.
     */
    private var listener: DialogClick? = null

    fun create(fm: FragmentManager, listener: DialogClick) {
        this.listener = listener

        // Sent on every create call, before the dialog is built.
        trackingManager.createEvent("modal_loaded")
                .addProperties(pairOf("modalType", "error_401"))
                .send()

        // The message comes from a string resource, with buttons laid out horizontally and
        // cancelling disabled.
        dialogFragment = CustomDialogFragment.newInstance(
                CustomDialogConfiguration()
                        .setMessage(context.getString(R.string.app_init_clear_data))
                        .setOrientation(CustomDialogButtonOrientation.HORIZONTAL)
                        .setButtons(getButtons())
                        .setCancelable(false)
        )
        // The class name is the fragment tag in the given FragmentManager.
        dialogFragment?.show(fm, ExpiredDataDialogManager::class.java.name)
    }

    private fun getButtons(): MutableList<CustomDialogButton> {
        val buttons = ArrayList<CustomDialogButton>()
        // Only one button is added, so the returned list always has exactly one entry.
        CustomDialogButton(context.getString(R.string.dialog_accept), object : CustomDialogButtonListener {
            override fun onDialogButtonClick() {
                listener?.onExpiredDataAcceptDialog()
            }
        }).let {
            buttons.add(it)
        }
        return buttons
    }

    interface DialogClick {
        fun onExpiredDataAcceptDialog()
    }
}
