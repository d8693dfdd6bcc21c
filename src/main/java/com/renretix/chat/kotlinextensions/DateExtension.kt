/*
 * Formats Dates as text with SimpleDateFormat in the default locale, building a new formatter on
 * each call. It also computes the time elapsed since a date as hours and minutes.
 */
package com.renretix.chat.kotlinextensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

private const val ELAPSED_TIME_FORMAT = "%02d"
private const val HOUR_IN_MILLIS = 60 * 60 * 1000

fun Date.toFormattedDateString(pattern: String): String{
    val sdf = SimpleDateFormat(pattern, Locale.getDefault())
    return sdf.format(this)
}

fun Date.toIso8601Date(): String {
    return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).format(this)
}

fun Date.toTime(): String {
    return SimpleDateFormat("HH:mm", Locale.getDefault()).format(this)
}

fun Date.toMinutes(): String {
    return SimpleDateFormat("mm", Locale.getDefault()).format(this)
}

fun Date.toDayOfWeek():String {
    return SimpleDateFormat("EEEE", Locale.getDefault()).format(this)
}

fun Date.toElapsedTime(): String {
    val difference = (Date().time - this.time)
    val hours = TimeUnit.MILLISECONDS.toHours(difference)
    // Hours are whole hours and minutes are the remainder: 7,500,000 ms gives 2 hours, 300,000 ms
    // left, 5 minutes, so "02:05". Hours are not capped at 24, and a future date gives negative
    // parts.
    val minutes = TimeUnit.MILLISECONDS.toMinutes(difference - (HOUR_IN_MILLIS * hours))
    return ELAPSED_TIME_FORMAT.format(hours) + ":" +
            ELAPSED_TIME_FORMAT.format(minutes)
}
