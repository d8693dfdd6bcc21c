/*
 * Closes the crash screen from a click.
 */
package com.renretix.logger.view.crash

import android.view.View

/**
 * Goes to the splash screen and then finishes the crash activity.
 */
internal class CrashActivityOnClickListener(private val activity: CrashActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.gotoSplash()
        activity.finish()
    }
}
