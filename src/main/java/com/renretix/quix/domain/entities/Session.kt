package com.renretix.quix.domain.entities

/**
 * The quick offers session: how long until the offers may show, and whether a blocking event
 * already happened in it.
 */
data class Session(val remainingTimeInSeconds: Long, val aBlockingEventHasOccurred: Boolean) {
    val remainingTimeInMilliseconds: Long
        get() = remainingTimeInSeconds * 1000L
}
