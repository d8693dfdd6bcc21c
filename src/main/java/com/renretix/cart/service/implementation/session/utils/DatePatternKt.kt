/*
 * String and Calendar extensions that parse schedule times with SimpleDateFormat and decide
 * whether a current time comes before a schedule time. A time that would otherwise fall earlier is
 * moved one day ahead. Each call builds its own formatters, and any parse failure returns a
 * fallback (the input, false or an empty string) instead of throwing.
 */
@file:JvmName("DatePatternKt")

package com.renretix.cart.service.implementation.session.utils

import androidx.annotation.NonNull

import com.renretix.models.extensions.empty
import com.renretix.models.models.shopping.RestaurantSchedule

import java.text.SimpleDateFormat
import java.util.Calendar

fun String.transformScheduleTime(format: String = DatePattern.GLOBAL_DATE_FORMAT) = this.run {
    val formatDate = SimpleDateFormat(format)
    val formatTime = SimpleDateFormat(DatePattern.STANDARD_TIME_FORMAT)
    try {
        // Reduces a full date-time string to its HH:mm:ss part; text that cannot be parsed is
        // returned unchanged.
        formatTime.format(formatDate.parse(this))
    } catch (e: Exception) {
        this
    }
}

fun String.compareScheduleTime(@NonNull currentTime: String, shopSchedule: RestaurantSchedule) =
    run {
        val format = SimpleDateFormat(DatePattern.STANDARD_TIME_FORMAT)
        try {
            val startTime = format.parse(shopSchedule.start.transformScheduleTime())
            val startDateSchedule = format.parse(this)
            val currentTimeDate = format.parse(currentTime)
            Calendar.getInstance().run {
                time = startDateSchedule
                // Times parsed as HH:mm:ss alone share one day. If the start is 20:00 and this is
                // 01:00, this moves to the next day, so a current time of 23:00 gives true.
                if (startTime.after(time)) {
                    add(Calendar.DAY_OF_WEEK, DatePattern.DAY_UNIT)
                }

                currentTimeDate.before(time)
            }
        } catch (e: Exception) {
            false
        }
    }

fun String.compareScheduleSuggestedTime(@NonNull currentTime: String) = run {
    val format = SimpleDateFormat(DatePattern.STANDARD_TIME_FORMAT)
    try {
        val startDate = format.parse(this)
        val currentTimeDate = format.parse(currentTime)
        Calendar.getInstance().run {
            // A start earlier than currentTime counts as the next day's, so 08:00 against 22:00
            // gives true.
            if (startDate.before(currentTimeDate)) {
                time = startDate
                add(Calendar.DAY_OF_WEEK, DatePattern.DAY_UNIT)
            }

            currentTimeDate.before(time)
        }
    } catch (e: Exception) {
        false
    }
}

fun Calendar.transformToTime(): String {
    val formatTime = SimpleDateFormat(DatePattern.STANDARD_TIME_FORMAT)
    return try {
        // Renders only the hour, minute and second of this calendar.
        formatTime.format(time)
    } catch (e: Exception) {
        String.empty()
    }
}
