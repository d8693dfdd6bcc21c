package com.renretix.shoplist.view.dialog

import android.content.Context

import com.renretix.baseui.dialogs.BaseDialogFragment
import com.renretix.baseui.dialogs.TwoButtonDialog
import com.renretix.shoplist.R
import com.renretix.shoplist.view.uimodels.PickUpOnlinePaymentUiModel
import com.renretix.shoplist.view.utils.resource.PickUpTextProvider

/**
 * PickUpDialog implements the dialogs of the feature.
 *
 * This is the implementation of [PickUpDialogManager].
 *
 * @param context is used to load the string resources of the dialogs.
 * @param pickUpTextProvider manages the text strings.
 *
 * @see PickUpDialogManager
 */
class PickUpDialog(
        private val context: Context,
        private val pickUpTextProvider: PickUpTextProvider
) : PickUpDialogManager {
    /**
     * Every call builds a new dialog that runs onContinue when its button is clicked.
     */
    override fun getDeliveryPaymentMessage(onContinue: () -> Unit): BaseDialogFragment =
            PickUpDeliveryPaymentMessage.newInstance(onContinue)

    override fun getPickUpOnlinePaymentDialog(): BaseDialogFragment {
        with(context) {
            val title = getString(R.string.text_title_select_payment_method_dialog)
            // Only the message comes from the provider; the title and button labels are read from
            // context resources.
            val message = pickUpTextProvider.getMessageSelectedOnlinePayment()
            val textPositiveButton = getString(R.string.text_button_positive_select_payment_method_dialog)
            val textNegativeButton = getString(R.string.text_button_negative_select_payment_method_dialog)

            // The argument order is title, message, positive button, negative button. Each call
            // returns a new dialog instance.
            return PickUpOnlinePaymentUiModel(
                    title,
                    message,
                    textPositiveButton,
                    textNegativeButton
            ).run { TwoButtonDialog.newInstance(this) }
        }
    }
}
