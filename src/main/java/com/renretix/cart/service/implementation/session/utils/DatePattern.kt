/*
 * Holds the time and date patterns and the one-day step shared by the schedule helpers.
 */
package com.renretix.cart.service.implementation.session.utils

class DatePattern {
    companion object {
        const val STANDARD_TIME_FORMAT = "HH:mm:ss"
        const val GLOBAL_DATE_FORMAT = "yyyy-MM-d'T'HH:mm:ss"
        const val DAY_UNIT = 1
    }
}
