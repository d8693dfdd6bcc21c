/*
 * String helpers for null defaults, phone checks, the first word, case-insensitive equality, and
 * date parsing.
 */
package com.renretix.commons.util.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

fun String?.toNotNullable(): String = this ?: ""

/**
 * Because of the anchors, find() succeeds only when the whole string, apart from outer spaces,
 * matches. It accepts an optional country code and area code, then three digits and two to four
 * more.
 */
fun String?.isValidPhone(): Boolean = this?.let {
    val pattern = Pattern.compile(
        "^\\s*(?:\\+?(\\d{1,3}))?([-. (]*(\\d{3})" +
                "[-. )]*)?((\\d{3})[-. ]*(\\d{2,4})" +
                "(?:[-.x ]*(\\d+))?)\\s*$"
    )
    val matcher = pattern.matcher(it)
    matcher.find()
} ?: false

/**
 * Returns the whole string when it contains no space.
 */
fun String?.firstWord(): String = this.toNotNullable().substringBefore(" ")

fun String.toDate(pattern: String): Date? =
    try {
        SimpleDateFormat(pattern, Locale.getDefault()).parse(this)
    } catch (e: ParseException) {
        null
    }

fun String?.equalsIgnoreCase(other: String?) = this.equals(other, ignoreCase = true)
