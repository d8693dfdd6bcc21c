/*
 * Enables or disables the buttonAccept view under the given root whenever the observed Boolean
 * changes; true enables it.
 */
package com.renretix.shopdetail.cells.feedbackbutton

import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer
import com.renretix.checkout.R

internal class FeedbackOptionDialogAcceptObserver(private val view: View) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        view.findViewById<Button>(R.id.buttonAccept).run {
            isEnabled = value
        }
    }
}
