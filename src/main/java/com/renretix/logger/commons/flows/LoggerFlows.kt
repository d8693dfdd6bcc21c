/*
 * Declares the navigation entry points to the crash screen, the debug screen and a JSON viewer for
 * one EventData.
 */
package com.renretix.logger.commons.flows

import android.content.Context

import com.renretix.models.models.db.EventData

interface LoggerFlows {

    fun gotoCrashActivity(context: Context, wasAlreadyRestarted: Boolean)

    fun gotoDebugActivity(context: Context)

    fun gotoJsonViewer(context: Context, data: EventData)
}
