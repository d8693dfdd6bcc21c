/*
 * Base for application-wide activity lifecycle observers; register attaches the instance to the
 * application so it receives their callbacks.
 */
package com.renretix.logger.businesslogic.components.lifecycle

import android.app.Activity
import android.app.Application
import com.renretix.logger.businesslogic.report.handlers.util.ErrorHandlerUtil

public abstract class ParentActivityLifecycle(
    public open val application: Application
) : Application.ActivityLifecycleCallbacks, ErrorHandlerUtil {
    public fun register() {
        registerActivityLifecycleCallbacks()
    }

    private fun registerActivityLifecycleCallbacks() {
        application.registerActivityLifecycleCallbacks(this)
    }
}
