package com.renretix.quix.domain

/**
 * The clock the quick offers session rules read.
 */
interface DateTime {
    fun nowInMilliseconds(): Long
}
