/*
 * On click, dismisses the activity's facebookUserDialog first, then starts password recovery
 * through the activity's doPasswordRecovery.
 */
package com.renretix.auth

import android.view.View

private class FacebookUserDialogPasswordRecoveryListener(private val activity: EmailAuthActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.facebookUserDialog.dismiss()
        activity.doPasswordRecovery()
    }
}
