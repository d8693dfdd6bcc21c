/*
 * Companion constants: a 300 ms delay, thresholds 4 and 3, and position zero.
 */
package com.renretix.home.utils

internal class FixFooterConstants {
    companion object {
        const val DELAY_MILLIS = 300L
        const val VISIBLE_THRESHOLD = 4
        const val INVISIBLE_THRESHOLD = 3
        const val ZERO_POSITION = 0
    }
}
