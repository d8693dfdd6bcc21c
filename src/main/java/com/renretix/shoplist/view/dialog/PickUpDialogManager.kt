package com.renretix.shoplist.view.dialog

import com.renretix.baseui.dialogs.BaseDialogFragment

/**
 * The dialogs of the pick-up feature.
 */
interface PickUpDialogManager {
    fun getDeliveryPaymentMessage(onContinue: () -> Unit): BaseDialogFragment
    fun getPickUpOnlinePaymentDialog(): BaseDialogFragment
}
