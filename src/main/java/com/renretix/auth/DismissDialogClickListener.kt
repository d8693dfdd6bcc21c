/*
 * Dismisses the dialog passed in at construction whenever the listened view is clicked.
 */
package com.renretix.auth

import android.app.Dialog
import android.view.View

private class DismissDialogClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
