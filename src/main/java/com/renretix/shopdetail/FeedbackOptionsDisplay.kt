/*
 * Receives the feedback options and shows them in FeedbackOptionDialog, passing a
 * FeedbackSuccessToast bound to this object as the completion callback.
 */
package com.renretix.shopdetail

import com.renretix.models.models.shopdetail.FeedbackButtonMessage
import com.renretix.shopdetail.cells.feedbackbutton.FeedbackOptionDialog

internal class FeedbackOptionsDisplay(val fragment: MenuFragment) : (ArrayList<FeedbackButtonMessage>) -> Unit {
    override fun invoke(options: ArrayList<FeedbackButtonMessage>) {
        // fragmentManager is passed as read and can be null when the fragment is not attached.
        FeedbackOptionDialog.showDialog(fragment.fragmentManager, options, FeedbackSuccessToast(this))
    }
}
