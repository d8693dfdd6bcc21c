/*
 * Keeps a weak handle on the most recently started activity and reports the module name of
 * qualifying activities. Each start increments a shared counter and replaces the handle. Each stop
 * decrements it and drops the handle once the count reaches the Int.default() threshold.
 */
package com.renretix.logger.businesslogic.components.exception

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.renretix.logger.businesslogic.components.lifecycle.ParentActivityLifecycle
import com.renretix.logger.businesslogic.report.ReportHandlerInterface
import com.renretix.models.extensions.default
import org.koin.android.ext.android.getKoin
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

public class ActivityHandlerLifeCycleObserver(
    override val application: Application
) : ParentActivityLifecycle(application) {

    /**
     * Resolved from Koin's root scope on the first activity start, not at construction.
     */
    private val reportHandlerInterface: ReportHandlerInterface by lazy {
        application.getKoin().rootScope.get()
    }

    private val startedActivities = AtomicInteger(0)
    /**
     * Weak, so holding the last activity does not keep it from being garbage collected.
     */
    private var lastStartedActivityRef: WeakReference<Activity?> = WeakReference(null)
    public val lastStartedActivity: Activity? get() = lastStartedActivityRef.get()

    public fun finishLastActivity() {
        lastStartedActivity?.finish()
        // Clearing here makes lastStartedActivity null without waiting for onActivityStopped.
        lastStartedActivityRef.clear()
    }

    override fun onActivityPaused(activity: Activity?) = Unit
    override fun onActivityResumed(activity: Activity?) = Unit

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) = Unit

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) = Unit

    override fun onActivityDestroyed(activity: Activity?) = Unit

    override fun onActivityStarted(activity: Activity?) {
        // Only activities passing isPeyaActivity change the reported module name.
        activity?.takeIf { it.isPeyaActivity() }?.also {
            reportHandlerInterface.setModuleName(it.getModule())
        }

        startedActivities.incrementAndGet()
        lastStartedActivityRef = WeakReference(activity)
    }

    override fun onActivityStopped(activity: Activity?) {
        // Forget the last activity once no started activity remains
        if (startedActivities.decrementAndGet() <= Int.default()) {
            lastStartedActivityRef = WeakReference(null)
        }
    }
}
