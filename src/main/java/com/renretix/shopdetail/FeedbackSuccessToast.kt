/*
 * Completion callback for the feedback dialog that shows a success toast with the
 * feedback_button_success string.
 */
package com.renretix.shopdetail

import com.renretix.R
import com.renretix.baseui.components.views.toast.ToastBuilder

internal class FeedbackSuccessToast(private val outer: FeedbackOptionsDisplay) : () -> Unit {
    override fun invoke() {
        val context = outer.fragment.context

        // context is null while the fragment is detached, and then no toast is shown.
        context?.let {
            ToastBuilder().show(it, it.resources.getString(R.string.feedback_button_success))
        }
    }
}
