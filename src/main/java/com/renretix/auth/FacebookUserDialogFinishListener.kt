/*
 * On click, dismisses the activity's facebookUserDialog, then finishes the activity with result
 * code 25 and an empty Intent.
 */
package com.renretix.auth

import android.content.Intent
import android.view.View

private class FacebookUserDialogFinishListener(private val activity: EmailAuthActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.facebookUserDialog.dismiss()
        activity.setResult(25, Intent())
        activity.finish()
    }
}
