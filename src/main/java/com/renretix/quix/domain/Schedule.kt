package com.renretix.quix.domain

/**
 * Runs one action once, after a delay; stop cancels a pending run.
 */
interface Schedule {
    fun setAction(action: () -> Unit)
    fun start(delayInMilliseconds: Long)
    fun stop()
}
