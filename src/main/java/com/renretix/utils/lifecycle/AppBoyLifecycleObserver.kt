/*
 * Opens an Appboy session when the observed owner is created and closes it when the owner is
 * destroyed, using the owner as both the Context and the Activity.
 */
package com.renretix.utils.lifecycle

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.appboy.Appboy

class AppBoyLifecycleObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun createListener(source: LifecycleOwner) {
        // The owner must be an Activity; any other LifecycleOwner fails the cast with a
        // ClassCastException.
        Appboy.getInstance(source as Context).openSession(source as Activity)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroyListener(source: LifecycleOwner) {
        Appboy.getInstance(source as Context).closeSession(source as Activity)
    }

}
