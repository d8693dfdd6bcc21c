/*
 * Maps each navigation call onto the matching activity's newInstance factory, passing the context
 * and arguments through unchanged, so the interface hides which activity classes are used. The
 * implementation keeps no state, so any instance behaves the same.
 */
package com.renretix.logger.commons.flows

import android.content.Context

import com.renretix.logger.view.crash.CrashActivity
import com.renretix.logger.view.debug.DebugActivity
import com.renretix.logger.view.debug.JsonViewerActivity
import com.renretix.models.models.db.EventData

class LoggerFlowsImpl : LoggerFlows {

    /**
     * The restart flag is passed on as given and never checked here.
     */
    override fun gotoCrashActivity(context: Context, wasAlreadyRestarted: Boolean) =
            CrashActivity.newInstance(context, wasAlreadyRestarted)

    override fun gotoDebugActivity(context: Context) =
            DebugActivity.newInstance(context)

    override fun gotoJsonViewer(context: Context, data: EventData) =
            JsonViewerActivity.newInstance(context, data)
}
