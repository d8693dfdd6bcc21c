package com.renretix.quix.infrastructure

import com.renretix.quix.domain.DateTime

internal class DateTimeImpl : DateTime {
    /**
     * Wall-clock epoch milliseconds, which move if the device time is changed.
     */
    override fun nowInMilliseconds(): Long = System.currentTimeMillis()
}
