/*
 * Formats dates with SimpleDateFormat in the default locale and measures gaps between two dates.
 * Each formatter builds a fresh SimpleDateFormat on every call, so no formatter state is shared
 * between calls.
 */
package com.renretix.commons.util.extensions

import android.os.Build
import androidx.annotation.RequiresApi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

private const val SECOND_IN_MILLIS = 1000
private const val MINUTE_IN_MILLIS = SECOND_IN_MILLIS * 60
private const val HOUR_IN_MILLIS = MINUTE_IN_MILLIS * 60
private const val UNIT_TIME = 60
private const val ELAPSED_TIME_FORMAT = "%02d"


fun Date.toIso8601Date() =
    with(
        SimpleDateFormat(
            DatePattern.SERVER_DATE_PATTERN,
            Locale.getDefault()
        )
    ) { format(this@toIso8601Date) }

/**
 * Long division truncates toward zero, so a 1999 ms gap gives 1 and a -1500 ms gap gives -1. The
 * result is negative when other is later.
 */
fun Date.getDiffInSeconds(other: Date) = ((time - other.time) / SECOND_IN_MILLIS).toInt()

/**
 * Gives only the minutes left over after whole hours, so a 125-minute gap gives 5.
 */
fun Date.getDiffInMinutes(other: Date) =
    (((time - other.time) / MINUTE_IN_MILLIS) % UNIT_TIME).toInt()

/**
 * Measures from now back to this date. A date 3 hours 7 minutes ago gives "03:07", and %02d widens
 * past 99 hours instead of cutting digits off.
 */
fun Date.toElapsedTime(): String {
    val diff = Date().time - this.time

    val hours = TimeUnit.MILLISECONDS.toHours(diff)
    // Subtracts the whole hours first, so minutes stays below 60.
    val minutes = TimeUnit.MILLISECONDS.toMinutes(diff - HOUR_IN_MILLIS * hours)
    return String.format(ELAPSED_TIME_FORMAT, hours) + ":" + String.format(
        ELAPSED_TIME_FORMAT,
        minutes
    )
}

fun Date.toTime() = with(SimpleDateFormat(DatePattern.TIME_PATTERN, Locale.getDefault())) {
    format(this@toTime)
}

fun Date.toMinutes() =
    with(SimpleDateFormat(DatePattern.MINUTE_PATTERN, Locale.getDefault())) {
        format(this@toMinutes)
    }

@RequiresApi(Build.VERSION_CODES.N)
fun Date.toDayOfWeek() = with(SimpleDateFormat("EEEE", Locale.getDefault())) {
    format(this@toDayOfWeek)
}

fun Date.getTrackingTime(): String =
    SimpleDateFormat(
        DatePattern.TRACKING_DATE_PATTER,
        Locale.getDefault()
    ).format(this)

fun Date.toFormattedDateString(pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(this)
