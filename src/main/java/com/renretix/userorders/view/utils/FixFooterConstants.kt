/*
 * Compile-time thresholds, a delay in milliseconds and a start position.
 */
package com.renretix.userorders.view.utils

class FixFooterConstants {

    companion object {

        const val VISIBLE_THRESHOLD = 4
        const val INVISIBLE_THRESHOLD = 3
        const val DELAY_MILLIS = 300L
        const val ZERO_POSITION = 0
    }
}
