/*
 * Maps a null Long to zero and formats epoch milliseconds with a given pattern.
 */
package com.renretix.commons.util.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

fun Long?.toNotNullable(): Long = this ?: 0L

fun Long.toDate(pattern: String) = try {
    SimpleDateFormat(pattern, Locale.getDefault()).format(this)
} catch (e: ParseException) {
    null
}
