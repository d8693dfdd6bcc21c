/*
 * Attaches one shared set of lifecycle observers to each activity that owns a Lifecycle and
 * implements UseCommonLifecycleObservers. The observers are added when the activity is created and
 * removed when it is destroyed. Because this class is registered for activity callbacks, screens
 * need no setup of their own, and every other callback does nothing. The same observer instances
 * serve all such activities, so any per-activity state they keep has to be keyed by the activity.
 */
package com.renretix.utils.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.renretix.baseui.utils.UseCommonLifecycleObservers

@Suppress("unused")
class PeyaLifecycleObservers(logsLifecycleObserver: LogsLifecycleObserver, tvSquaredLifecycleObserver: TVSquaredLifecycleObserver) :
    Application.ActivityLifecycleCallbacks {

    private val observers: List<LifecycleObserver>

    init {
        val commonObservers = mutableListOf<LifecycleObserver>()
        commonObservers.add(AppBoyLifecycleObserver())
        commonObservers.add(logsLifecycleObserver)
        commonObservers.add(AdjustLifecycleObserver())
        commonObservers.add(tvSquaredLifecycleObserver)
        this.observers = commonObservers.toList()
    }

    override fun onActivityPaused(activity: Activity?) {
        // Do nothing.
    }

    override fun onActivityResumed(activity: Activity?) {
        // Do nothing.
    }

    override fun onActivityStarted(activity: Activity?) {
         // Do nothing.
    }

    override fun onActivityDestroyed(activity: Activity?) {
        if (activity != null && activity is LifecycleOwner && activity is UseCommonLifecycleObservers) {
            val lifecycle: Lifecycle = activity.lifecycle
            this.observers.forEach {
                lifecycle.removeObserver(it)
            }
        }
    }

    override fun onActivityStopped(activity: Activity?) {
    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
    }


    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        // Adding the observers at creation still lets each one receive ON_CREATE, because a
        // lifecycle replays events up to its current state to a newly added observer.
        if (activity != null && activity is LifecycleOwner && activity is UseCommonLifecycleObservers) {
            val lifecycle: Lifecycle = activity.lifecycle
            this.observers.forEach {
                lifecycle.addObserver(it)
            }
        }
    }
}
