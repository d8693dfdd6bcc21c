/*
 * Decides how to bring the app back after a crash. A second restart goes to the splash flow with a
 * cleared task, started from the last activity; otherwise the crash activity opens.
 */
package com.renretix.logger.businesslogic.components.exception

import android.app.Activity
import android.app.Application
import com.renretix.commons.flows.main.ApplicationFlows
import com.renretix.logger.commons.flows.LoggerFlows

public class UncaughtExceptionManager(
    private val application: Application,
    private val loggerFlows: LoggerFlows,
    private val applicationFlows: ApplicationFlows

) {
    public fun reviveApp(lastActivity: Activity, wasAlreadyRestarted: Boolean) {
        if (wasAlreadyRestarted) {
            applicationFlows.gotoSplashWithClearTaskFlag(lastActivity)
        } else {
            loggerFlows.gotoCrashActivity(application, true)
        }
    }
}
