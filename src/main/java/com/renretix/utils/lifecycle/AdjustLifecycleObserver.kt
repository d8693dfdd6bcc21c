/*
 * Forwards each resume and pause event of the observed lifecycle to Adjust's onResume and onPause
 * calls.
 */
package com.renretix.utils.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.adjust.sdk.Adjust

class AdjustLifecycleObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resumeListener() = Adjust.onResume()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pauseListener() = Adjust.onPause()
}
