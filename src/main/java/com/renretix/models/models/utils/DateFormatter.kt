/*
 * Converts date text between SimpleDateFormat patterns and between String and Date, using the
 * pattern constants as arguments. Each method builds fresh formatters per call. On a
 * ParseException the stack trace is printed and an empty string or null is returned instead of an
 * error.
 */
package com.renretix.models.models.utils

import com.renretix.models.extensions.empty
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateFormatter {

    /**
     * The Z is quoted, so it is matched as literal text rather than read as a zone offset, which
     * is why getTime forces UTC on the parser.
     */
    const val SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    const val MONTH_NAME_FORMAT = "MMMM"
    const val DATE_FORMAT = "dd/MM/yyyy"
    const val TIME_FORMAT = "HH:mm"
    const val WIDGET_FORMAT = "dd/MM/yy"
    const val ORDER_FORMAT = "dd/MM/yy, HH:mm"

    @JvmStatic
    fun formatDate(date: String, inputFormat: String, outputFormat: String): String {
        // Both formatters use the default locale, so month names on input and output follow the
        // device language.
        val dateFormatInput = SimpleDateFormat(inputFormat, Locale.getDefault())
        val dateFormatOutput = SimpleDateFormat(outputFormat, Locale.getDefault())

        var finalDate = ""
        try {
            finalDate = dateFormatOutput.format(dateFormatInput.parse(date))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return finalDate
    }

    @JvmStatic
    fun formatStrDate(strDate: String, currentFormat: String, newFormat: String) : String {
        val format = SimpleDateFormat(currentFormat)
        val newDateFormat = SimpleDateFormat(newFormat)
        return try {
            val date = format.parse(strDate)
            // This inner return exits with the formatted text directly, so the elvis below only
            // applies when the catch yields null.
            return newDateFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        } ?: String.empty()
    }
    
    @JvmStatic
    fun formatStringDate(date: Date?, format: String): String {
        // The Spanish locale fixes month names regardless of device language, so MONTH_NAME_FORMAT
        // prints Spanish names; a null date gives an empty string.
        val dateFormat = SimpleDateFormat(format, Locale.forLanguageTag("ES"))
        return date?.let { dateFormat.format(it) } ?: String.empty()
    }

    @JvmStatic
    fun getTime(strDate: String): String {
        val dateFormatInput = SimpleDateFormat(SERVER_DATE_FORMAT)
        // Without UTC here the literal Z would be ignored and the time read as local, shifting the
        // printed hour by the device offset.
        dateFormatInput.timeZone = TimeZone.getTimeZone("UTC")
        val date = try {
            dateFormatInput.parse(strDate)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
        // A 24-hour clock, so 14:05 prints as 14:05. Output uses the default time zone.
        return date?.let { SimpleDateFormat(TIME_FORMAT).format(it) } ?: String.empty()
    }

    @JvmStatic
    fun stringToDate(date: String, format: String) : Date? {
        val format = SimpleDateFormat(format)
        try {
            return format.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Reached only when parsing failed.
        return null
    }

}
