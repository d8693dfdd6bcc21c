package com.renretix.review.view.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private const val SURVEY_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

/** The current time in UTC, as the survey service dates each answer. */
fun createDateCurrentDate(): String =
    SimpleDateFormat(SURVEY_DATE_FORMAT, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
