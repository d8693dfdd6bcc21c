/*
 * Tracks the Android activity lifecycle for the shake feature. It remembers the most recently
 * resumed activity, records whether a DebugActivity is currently alive, and forwards every resume
 * and pause to shakeLifeCycleListener.
 */
package com.renretix.logger.businesslogic.components.shake.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.renretix.logger.businesslogic.components.lifecycle.ParentActivityLifecycle
import com.renretix.logger.view.debug.DebugActivity

class ActivityShakeLifeCycleObserver(override val application: Application) :
    ParentActivityLifecycle(application) {
    private var lastResumedActivity: Activity? = null
    var isDebugInStackActivities: Boolean = false
        private set
    var shakeLifeCycleListener: ShakeLifeCycleListener? = null

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        // Once a DebugActivity is created, the flag stays true while other activities are created;
        // only destroying a DebugActivity clears it.
        isDebugInStackActivities = activity is DebugActivity || isDebugInStackActivities
    }

    override fun onActivityDestroyed(activity: Activity?) {
        // Identity check, so the reference is dropped only when the very activity last resumed is
        // destroyed.
        if (activity === lastResumedActivity) {
            lastResumedActivity = null
        }
        if (activity is DebugActivity) {
            isDebugInStackActivities = false
        }
    }

    override fun onActivityStarted(activity: Activity?) {}

    override fun onActivityResumed(activity: Activity?) {
        // This is not cleared on pause. It stays until the next resume replaces it or it is destroyed.
        lastResumedActivity = activity
        shakeLifeCycleListener?.onActivityResume()
    }

    override fun onActivityPaused(activity: Activity?) {
        shakeLifeCycleListener?.onActivityPause()
    }

    override fun onActivityStopped(activity: Activity?) {}

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {}

    fun getResumedActivity(): Activity? = lastResumedActivity
}
