/*
 * On click, dismisses the activity's facebookUserDialog and leaves the activity open.
 */
package com.renretix.auth

import android.view.View

private class FacebookUserDialogDismissListener(private val activity: EmailAuthActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.facebookUserDialog.dismiss()
    }
}
