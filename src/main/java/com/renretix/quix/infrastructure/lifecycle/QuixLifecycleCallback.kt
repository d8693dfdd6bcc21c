/*
 * Registered as application activity callbacks, this adds the launcher observer to each created
 * activity that is a lifecycle owner and implements UseCommonLifecycleObservers, and removes it
 * when that activity is destroyed. For AppCompat activities it also registers a FragmentLifeCycle
 * on the support fragment manager, so attached fragments receive the same observers. The observer
 * list is built once in the constructor and shared by the activity and fragment paths.
 */
package com.renretix.quix.infrastructure.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.renretix.baseui.utils.UseCommonLifecycleObservers
import com.renretix.quix.delivery.quickoffers.QuixLauncher
import java.util.ArrayList

internal class QuixLifecycleCallback(quixLauncher: QuixLauncher)
    : Application.ActivityLifecycleCallbacks {

    /**
     * Read-only list holding only the launcher, shared with every FragmentLifeCycle created below.
     */
    private val observers: List<LifecycleObserver>

    init {
        val list = ArrayList<LifecycleObserver>()
        list.add(quixLauncher)
        observers = list.toList()
    }

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        // Activities lacking either interface are skipped entirely and get no observers.
        if(activity != null && activity is LifecycleOwner && activity is UseCommonLifecycleObservers) {
            val lifecycle = (activity as LifecycleOwner).lifecycle

            observers.forEach {
                lifecycle.addObserver(it)
            }

            if(activity is AppCompatActivity) {
                val cycle = FragmentLifeCycle(observers)
                // recursive = true: nested child fragments get the observers too
                activity.supportFragmentManager.registerFragmentLifecycleCallbacks(cycle, true)
            }
        }
    }

    /**
     * Mirrors the checks in onActivityCreated, so only activities that received the observers have
     * them removed.
     */
    override fun onActivityDestroyed(activity: Activity?) {
        if(activity != null && activity is LifecycleOwner && activity is UseCommonLifecycleObservers) {
            val lifecycle = (activity as LifecycleOwner).lifecycle

            observers.forEach {
                lifecycle.removeObserver(it)
            }
        }
    }

    override fun onActivityStarted(activity: Activity?) { }

    override fun onActivityResumed(activity: Activity?) { }

    override fun onActivityPaused(activity: Activity?) { }

    override fun onActivityStopped(activity: Activity?) { }

    override fun onActivitySaveInstanceState(activity: Activity?, bundle: Bundle?) { }
}
