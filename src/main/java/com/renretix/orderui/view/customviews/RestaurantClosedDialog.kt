/*
 * Builds a non-cancelable dialog telling the user the partner has just closed. The dialog offers a
 * button to search for another partner and a cancel button, stacked vertically, each calling the
 * listener passed in for it.
 */
package com.renretix.orderui.view.customviews

import android.content.Context

import com.renretix.baseui.dialogs.CustomDialogButton
import com.renretix.baseui.dialogs.CustomDialogButtonListener
import com.renretix.baseui.dialogs.CustomDialogButtonOrientation
import com.renretix.baseui.dialogs.CustomDialogConfiguration
import com.renretix.baseui.dialogs.CustomDialogFragment
import com.renretix.orderui.R

class RestaurantClosedDialog : CustomDialogFragment() {

    /**
     * Returns a new CustomDialogFragment made from the configuration rather than this instance, so
     * the caller must show the returned fragment.
     */
    fun build(context: Context, customDialogButtonListener: CustomDialogButtonListener, negativeDialogButtonListener: CustomDialogButtonListener): CustomDialogFragment {
        // setCancelable(false) leaves the two buttons as the way to close the dialog.
        val configuration = CustomDialogConfiguration()
            .setTitle(context.getString(R.string.partner_just_closed))
            .setMessage(context.getString(R.string.ask_search_another_partner))
            .setButtons(
                mutableListOf(
                    CustomDialogButton(
                        context.getString(R.string.search_another_partner),
                        customDialogButtonListener,
                        true
                    ),
                    CustomDialogButton(
                        context.getString(R.string.cancel),
                        negativeDialogButtonListener,
                        false
                    )
                )
            )
            .setCancelable(false)
            .setOrientation(CustomDialogButtonOrientation.VERTICAL)

        return CustomDialogFragment.newInstance(configuration)
    }
}
