/*
 * Converts between epoch milliseconds and epoch seconds, renders a seconds timestamp as a Spanish
 * date string with a capitalized weekday and month, and checks whether a seconds timestamp lies
 * within seven days of now.
 */
package com.renretix.wallet.infrastructure

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class DateManager {

    fun currentTimeSeconds(): Long {
        return System.currentTimeMillis().milliseconds
    }

    fun getFormattedDate(secondsDate: Long): String {
        val localeSpanish = Locale("es", "ES")
        // The seconds extension multiplies by 1000, so Date receives epoch milliseconds.
        val date = Date(secondsDate.seconds)
        val dateFormatted = SimpleDateFormat(DATE_PATTERN, localeSpanish).format(date)
        return setUpperCase(dateFormatted)
    }

    fun isSameWeek(date: Long): Boolean {
        return isSameWeek(currentTimeSeconds(), date)
    }

    private fun isSameWeek(now: Long, comparedDate: Long): Boolean {
        // The test is symmetric, so a timestamp up to 604799 seconds before or after now counts,
        // including future dates.
        return abs(now - comparedDate) < WEEK_SECONDS
    }

    private fun setUpperCase(input: String): String {
        var res = ""
        // The pattern yields the tokens weekday, day, de, month and year; indices 0 and 3 get a
        // capital first letter and the rest pass unchanged.
        input.split(DATE_SPLITTER).forEachIndexed { i, text ->
            res += when (i) {
                DAY_INDEX, MONTH_INDEX -> text.capitalize()
                else -> text
            }.plus(DATE_SPLITTER)
        }
        return res.removeSuffix(DATE_SPLITTER)
    }

    private val Long.seconds
        get() = this.let { TimeUnit.SECONDS.toMillis(it) }

    private val Long.milliseconds
        get() = this.let { TimeUnit.MILLISECONDS.toSeconds(it) }

    companion object {
        private const val DATE_PATTERN = "EEEE dd 'de' MMM yyyy"
        private const val DATE_SPLITTER = " "

        private const val WEEK_SECONDS = 7 * 24 * 60 * 60
        const val DAY_SECONDS = 24 * 60 * 60
        private const val DAY_INDEX = 0
        private const val MONTH_INDEX = 3
    }
}
