/*
 * Gson model of when a discount applies: a date range, a daily time window, weekdays, day
 * exceptions and a time zone, with dates, times and zone kept as raw strings.
 */
package com.renretix.payment.businesslogic.entities.campaigndiscount

import com.google.gson.annotations.SerializedName

data class TimeFrame(
    @SerializedName("date_end")
    val dateEnd: String,
    @SerializedName("date_start")
    val dateStart: String,
    @SerializedName("day_time_end")
    val dayTimeEnd: String,
    @SerializedName("day_time_start")
    val dayTimeStart: String,
    @SerializedName("days_of_week")
    val daysOfWeek: List<String>,
    val exceptions: Exceptions,
    @SerializedName("time_zone")
    val timeZone: String
)
