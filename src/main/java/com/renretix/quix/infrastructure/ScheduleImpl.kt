/*
 * Posts one shared Runnable on the main looper's Handler. Both start and stop cancel a pending run
 * by removing that Runnable.
 */
package com.renretix.quix.infrastructure

import android.os.Handler
import android.os.Looper
import com.renretix.quix.domain.Schedule

/**
 * Runs the action once on the main thread after the delay.
 */
internal class ScheduleImpl : Schedule {
    private val handler = Handler(Looper.getMainLooper())
    private var action: () -> Unit = {}
    /**
     * Reads action when it fires, so a setAction made after start still takes effect.
     */
    private val runnable = Runnable { action() }

    override fun setAction(action: () -> Unit) {
        this.action = action
    }

    override fun start(delayInMilliseconds: Long) {
        // Drops the earlier post, so a repeated start restarts the delay instead of running twice.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, delayInMilliseconds)
    }

    override fun stop() {
        handler.removeCallbacks(runnable)
    }
}
