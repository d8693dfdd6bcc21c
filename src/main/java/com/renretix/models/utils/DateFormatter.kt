/*
 * Converts date text between SimpleDateFormat patterns, and between text and Date values, using
 * the pattern constants below or patterns supplied by the caller. Each call builds new formatters,
 * so calls share no state. A parse failure prints its stack trace and gives an empty string, or
 * null from stringToDate. getTime reads a server timestamp as UTC and renders only its time.
 */
package com.renretix.models.utils

import com.renretix.models.extensions.empty

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateFormatter {
    const val TIME_FORMAT = "HH:mm"
    const val DATE_FORMAT = "dd/MM/yyyy"
    const val WIDGET_FORMAT = "dd/MM/yy"
    const val ORDER_FORMAT = "dd/MM/yy, HH:mm"
    const val MONTH_NAME_FORMAT = "MMMM"
    /**
     * The Z is quoted, so it matches a literal letter rather than parsing an offset; getTime sets
     * UTC on the formatter for this reason.
     */
    const val SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    @JvmStatic
    fun formatDate(date: String, inputFormat: String, outputFormat: String): String {
        val inputFormatter = SimpleDateFormat(inputFormat, Locale.getDefault())
        val outputFormatter = SimpleDateFormat(outputFormat, Locale.getDefault())

        return try {
            // Both formatters use the device locale, so month or day names in the patterns follow
            // the device language.
            outputFormatter.format(inputFormatter.parse(date))
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    @JvmStatic
    fun formatStrDate(strDate: String, currentFormat: String, newFormat: String): String {
        val currentFormatter = SimpleDateFormat(currentFormat)
        val newFormatter = SimpleDateFormat(newFormat)

        return try {
            val inputDate = currentFormatter.parse(strDate)
            newFormatter.format(inputDate)
        } catch (e: ParseException) {
            e.printStackTrace()
            // The elvis turns the null from a failed parse into an empty string.
            null
        } ?: String.empty()
    }

    @JvmStatic
    fun formatStringDate(date: Date?, format: String): String {
        // The locale comes from the tag ES rather than the device, so names printed by a pattern
        // such as MONTH_NAME_FORMAT are in that language; a null date gives an empty string.
        return date?.let { SimpleDateFormat(format, Locale.forLanguageTag("ES")).format(it) }
            ?: String.empty()
    }

    @JvmStatic
    fun getTime(strDate: String): String {
        val utcFormatter = SimpleDateFormat(SERVER_DATE_FORMAT)
        utcFormatter.timeZone = TimeZone.getTimeZone("UTC")

        val inputDate = try {
            utcFormatter.parse(strDate)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        } ?: return String.empty()

        // The output uses the device time zone, on a 24-hour clock: 14:05 prints as 14:05.
        return SimpleDateFormat(TIME_FORMAT).format(inputDate)
    }

    @JvmStatic
    fun stringToDate(date: String, format: String): Date? {
        val sdf = SimpleDateFormat(format)
        return try {
            sdf.parse(date)
        } catch (e: java.text.ParseException) {
            e.printStackTrace()
            // Unlike the other methods here, failure gives null rather than an empty string.
            null
        }
    }
}
