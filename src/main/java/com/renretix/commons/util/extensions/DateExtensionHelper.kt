/*
 * Exposes the Date extensions as instance methods, and each method only forwards its arguments to
 * the matching extension.
 */
package com.renretix.commons.util.extensions

import android.os.Build
import androidx.annotation.RequiresApi
import java.util.Date

class DateExtensionHelper {

    fun toFormattedDateString(date: Date, pattern: String) = date.toFormattedDateString(pattern)

    fun toIso8601Date(date: Date, pattern: String) = date.toIso8601Date()

    /**
     * Positive when from is later than to.
     */
    fun getDiffInSeconds(from: Date, to: Date) = from.getDiffInSeconds(to)

    fun getDiffInMinutes(from: Date, to: Date) = from.getDiffInMinutes(to)

    fun toTime(date: Date) = date.toTime()

    fun toMinutes(date: Date) = date.toMinutes()

    @RequiresApi(Build.VERSION_CODES.N)
    fun toDayOfWeek(date: Date) = date.toDayOfWeek()
}
