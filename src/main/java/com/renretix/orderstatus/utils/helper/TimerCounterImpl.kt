/*
 * Measures elapsed seconds from a stored start `Date` by comparing it with the current time on
 * every read.
 */
package com.renretix.orderstatus.utils.helper

import com.renretix.commons.util.extensions.getDiffInSeconds

import java.util.Date

internal class TimerCounterImpl : TimerCounter {

    /**
     * Set at construction, so readings are meaningful even before `initTimerCounter` is first
     * called.
     */
    private var initTimer: Date = Date()

    override fun getTimerCounterInSeconds(): Int {
        val currentDate = Date()

        return currentDate.getDiffInSeconds(initTimer)
    }

    override fun initTimerCounter() {
        initTimer = Date()
    }

}
