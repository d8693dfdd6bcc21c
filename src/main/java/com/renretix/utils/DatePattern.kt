/*
 * Shared date and time patterns, plus a one-day offset used in schedule arithmetic.
 */
package com.renretix.utils

object DatePattern {

    const val GLOBAL_DATE_FORMAT = "yyyy-MM-d'T'HH:mm:ss"

    const val STANDARD_TIME_FORMAT = "HH:mm:ss"

    const val FORMAT_DD_MM_YYYY = "dd/MM/yyyy"

    const val DAY_UNIT = 1
}
