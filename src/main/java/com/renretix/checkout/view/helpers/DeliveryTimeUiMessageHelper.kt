package com.renretix.checkout.view.helpers

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.renretix.baseui.components.tooltip.Tooltip
import com.renretix.checkout.R
import com.renretix.checkout.view.customviews.dialogs.ErrorPreOrderTimeSlotFullDialog

/**
 * This class is responsible for showing the communication messages to the user about the possible
 * preorder errors that they can get while validating the preorder.
 */
object DeliveryTimeUiMessageHelper {
    /**
     * Every dialog shown here uses this one tag, so they are all registered in the FragmentManager
     * under the same name.
     */
    private const val TAG = "tag_error_pre_order_time_slot"
    /**
     * The tooltip stays for 3000 ms, and its fade uses a tenth of that, 300 ms.
     */
    private const val TOAST_DURATION_MS = 3000L

    /**
     * This dialog will be shown whenever the selected delivery time slot is *full*.
     * @param context: activity context
     * @param supportFragmentManager: current fragment's manager
     * @param title: dialog title
     * @param description: dialog description
     */
    @JvmStatic
    fun showFullCapacityMessage(
        context: Context,
        supportFragmentManager: FragmentManager,
        title: String,
        description: String,
        cancelable: Boolean = true
    ) {
        // The button label is always the "go to another shop" text. Only the title and description
        // vary.
        ErrorPreOrderTimeSlotFullDialog.newInstance(
            title,
            description,
            context.getString(R.string.text_button_go_to_another_shop),
            cancelable
        ).show(
            supportFragmentManager,
            TAG
        )
    }

    /**
     * Shows the time slot error dialog with the given texts.
     * @param context activity context
     * @param supportFragmentManager   current fragment's manager
     * @param title: error title resource ID
     * @param description: error description resource ID
     * @param buttonText: error button text label resource ID
     */
    @JvmStatic
    @JvmOverloads
    fun showModelMessage(
        context: Context,
        supportFragmentManager: FragmentManager,
        @StringRes title: Int,
        @StringRes description: Int,
        @StringRes buttonText: Int,
        cancelable: Boolean = true
    ) {
        // Resource IDs are resolved with the given context before the dialog is created, so the
        // texts follow that context's configuration.
        ErrorPreOrderTimeSlotFullDialog.newInstance(
            context.getString(title),
            context.getString(description),
            context.getString(buttonText),
            cancelable
        ).show(
            supportFragmentManager,
            TAG
        )
    }

    /**
     * This dialog will be shown when the selected shop does not have available delivery times.
     * @param context activity context
     * @param supportFragmentManager   current fragment's manager
     */
    @JvmStatic
    fun showModelMessage(
        context: Context,
        supportFragmentManager: FragmentManager,
        cancelable: Boolean = true
    ) {
        // Uses the fixed no-delivery-time texts. This overload lacks @JvmOverloads, so Java
        // callers must pass cancelable explicitly.
        showModelMessage(
            context,
            supportFragmentManager,
            R.string.text_title_no_delivery_time_avaialable,
            R.string.text_description_no_delivery_time_available,
            R.string.text_button_go_to_another_shop,
            cancelable
        )
    }

    /**
     * Shows an error tooltip above the anchor view.
     * @param context activity context
     * @param anchor   currently anchor view
     * @param message    string resource of the message to be shown
     */
    @JvmStatic
    fun showToastMessage(context: Context, anchor: View, @StringRes message: Int) {
        // The tooltip is anchored above the view. dismissOnTouch(false) keeps it visible until the
        // timeout, even if the user touches it.
        Tooltip(context).anchor(anchor, Tooltip.Position.TOP)
            .content(context.getString(message))
            .animate(Tooltip.Animation.FADE, TOAST_DURATION_MS / 10)
            .dismissAfter(TOAST_DURATION_MS)
            .wrapContent(false)
            .noTip()
            .setColor(R.color.error)
            .dismissOnTouch(false)
            .show()
    }
}
