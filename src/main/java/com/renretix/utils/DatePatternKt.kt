/*
 * String and Calendar extensions that reduce timestamps to HH:mm:ss and compare a current time
 * against shop schedule times. Each function catches its failures and returns a fallback instead
 * of throwing. Those fallbacks are an empty string, false, the original string or null. The
 * compare functions parse time-only strings, so the resulting dates all fall on the same base day.
 */
@file:JvmName("DatePatternKt")

package com.renretix.utils

import androidx.annotation.NonNull
import com.renretix.models.extensions.empty
import com.renretix.models.models.shopping.RestaurantSchedule
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

fun Calendar.transformToTime() = try {
    SimpleDateFormat(DatePattern.STANDARD_TIME_FORMAT).format(time)
} catch (exc: java.lang.Exception) {
    String.empty()
}

fun String.compareScheduleTime(@NonNull currentTime: String, shopSchedule: RestaurantSchedule): Boolean = try {
    val dateFormat = SimpleDateFormat(DatePattern.STANDARD_TIME_FORMAT)
    // The start field is a full timestamp, so it is first cut down to time of day to match this
    // string's format.
    val shopStartTime = dateFormat.parse(shopSchedule.start.transformScheduleTime())
    val shopEndTime = dateFormat.parse(this)
    val localTime = dateFormat.parse(currentTime)
    val formattedShopEndTime = Calendar.getInstance()
    formattedShopEndTime.time = shopEndTime
    // A start later than the end means the schedule crosses midnight. In that case the end moves
    // one day forward. With start 22:00, end 02:00 and current 23:30, the end becomes 02:00 of the
    // next day, and the result is true.
    if (shopStartTime.after(shopEndTime)) {
        formattedShopEndTime.add(Calendar.DAY_OF_WEEK, DatePattern.DAY_UNIT)
    }

    localTime.before(formattedShopEndTime.time)
} catch (exc: java.lang.Exception) {
    false
}

fun String.compareScheduleSuggestedTime(@NonNull currentTime: String): Boolean = try {
    val dateFormat = SimpleDateFormat(DatePattern.STANDARD_TIME_FORMAT)
    val shopStartTime = dateFormat.parse(this)
    val localTime = dateFormat.parse(currentTime)
    val formattedShopEndTime = Calendar.getInstance()
    // When the start is earlier than the current time, the reference becomes start plus one day.
    // Otherwise the Calendar keeps the moment it was created.
    if (shopStartTime.before(localTime)) {
        formattedShopEndTime.time = shopStartTime
        formattedShopEndTime.add(Calendar.DAY_OF_WEEK, DatePattern.DAY_UNIT)
    }
    localTime.before(formattedShopEndTime.time)
} catch (exc: java.lang.Exception) {
    false
}

fun String.transformScheduleTime(initialFormat: String = DatePattern.GLOBAL_DATE_FORMAT): String = try {
    val dateGlobalFormat = SimpleDateFormat(initialFormat)
    val dateFormat = SimpleDateFormat(DatePattern.STANDARD_TIME_FORMAT)
    dateFormat.format(dateGlobalFormat.parse(this))
} catch (exc: java.lang.Exception) {
    // Input that does not match initialFormat, for example a string already in HH:mm:ss, is
    // returned unchanged.
    this
}

fun String.toDate(format: String = DatePattern.FORMAT_DD_MM_YYYY): Date? = try {
    val dateFormat = SimpleDateFormat(format)
    // Strict parsing makes "31/02/2020" return null instead of rolling over into March.
    dateFormat.isLenient = false
    dateFormat.parse(this)
} catch (e: ParseException) {
    null
}

fun String.toDDMMYYYY(): Date? = toDate()
