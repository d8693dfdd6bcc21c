/*
 * Helpers that extend String: joining with a separator, capitalizing, filling a '#' mask, turning
 * null into a default, removing accents and changing case by locale. The String.Companion
 * constants give the separators and defaults the other helpers use. Null handling goes orNoSet to
 * orEmpty to valueOrDefault, and capitalizeAllText goes through capitalize to the Root-locale case
 * helpers.
 */
package com.renretix.models.extensions

import java.text.Normalizer
import java.util.Locale

/**
 * Null and empty entries are skipped and the separator defaults to ", ", so ["a", null, "b"] gives
 * "a, b".
 */
fun String.Companion.appendStrings(
    splittingChar: String?,
    stringsToAppend: Array<String?>?,
): String {
    val splitStr = splittingChar ?: commaSpace()

    val finalString = StringBuilder()
    if (stringsToAppend != null) {
        for (i in stringsToAppend.indices) {
            val str = stringsToAppend[i]
            if (str != null && str.isNotEmpty()) {
                finalString.append(str)
                if (i != stringsToAppend.size - 1) {
                    finalString.append(splitStr)
                }
            }
        }
    }

    return finalString.toString()
}

/**
 * Upper-cases the first character and lower-cases the rest, so "hELLO" becomes "Hello"; an empty
 * string is returned unchanged.
 */
fun String.capitalize() =
    if (isNotEmpty()) "${this.substring(0, 1).toUpperRoot()}${this.substring(1).toLowerRoot()}" else this

fun String.capitalizeAllText(): String {
    var capitalized = ""
    // The split is on single whitespace characters, so "a  b" yields an empty middle piece and
    // becomes "A  B" after the trim.
    this.split("\\s".toRegex())
        .forEach { capitalized += it.capitalize() + " " }
    return capitalized.trim()
}

/**
 * Unlike capitalize this has no empty check, so the receiver must be non-empty or substring
 * throws.
 */
fun String.capitalizeFirstOnly() =
    "${this.substring(0, 1).toUpperRoot()}${this.substring(1).toLowerRoot()}"

fun String?.equalsIgnoreCase(text: String?) = this.equals(text, ignoreCase = true)

fun String?.firstChar(): String {
    return if (this != null) {
        this.substring(0, 1)
    } else {
        ""
    }
}

// Copies the mask's literal characters until the first '#', which takes one digit from this string; zeros are dropped.
fun String.formatString(mask: String): String {
    val result = CharArray(mask.length + 1)
    var i = 0
    var j = 0
    while (i < mask.length) {
        val m = mask.toCharArray()[i]
        // Past the end of the input '0' is read, so a '#' there writes no digit.
        val o = if (j >= length) '0' else this.toCharArray()[j]
        if (m == String.numberSign()[0]) {
            if (o != '0' && Character.isDigit(o)) {
                result[i] = o
            }
            break
        } else {
            result[i] = m
            // Input advances only when it matches the mask literal; "(1" with mask "(#" gives
            // "(1".
            if (o == m) j++
        }
        i++
    }
    return String(result).trimEnd('\u0000').replace("0", String.empty())
}

/**
 * Only exact "0" or "0.0" after trimming count as zero, not "0.00".
 */
fun String?.isPointNullEmptyZero(): Boolean =
    this.isNullOrEmpty() || this.trim() == "0" || this.trim() == "0.0"

fun String.normalizerFormatter() = this.replace("à", "a", ignoreCase = false)
    .replace("á", "a", ignoreCase = false)
    .replace("ã", "a", ignoreCase = false)
    .replace("é", "e", ignoreCase = false)
    .replace("è", "e", ignoreCase = false)
    .replace("ê", "e", ignoreCase = false)
    .replace("í", "i", ignoreCase = false)
    .replace("ì", "i", ignoreCase = false)
    .replace("ó", "o", ignoreCase = false)
    .replace("ò", "o", ignoreCase = false)
    .replace("õ", "o", ignoreCase = false)
    .replace("ú", "u", ignoreCase = false)
    .replace("ù", "u", ignoreCase = false)
    .replace("ü", "u", ignoreCase = false)
    .replace("ç", "c", ignoreCase = false)
    .replace("ñ", "n", ignoreCase = false)

fun String?.orEmpty(): String = this.valueOrDefault()

fun String?.orNoSet(): String = this.orEmpty().ifEmpty { "(not set)" }

fun String.removeMultipleSpaces() = this.trim().replace(" +".toRegex(), String.space())

fun String.removeSpaces() = this.replace(String.space(), String.empty())

/**
 * NFKD splits accented letters into a base letter plus combining marks, which the regex removes.
 */
fun String.stripAccents(): String = this
    .let { Normalizer.normalize(it, Normalizer.Form.NFKD) }
    .replace("[\\p{InCombiningDiacriticalMarks}]".toRegex(), "")

/**
 * The result depends on the device locale, for example Turkish dotted i; the Root variants below
 * do not.
 */
fun String.toLowerDefault(): String = this.toLowerCase(Locale.getDefault())

fun String.toLowerRoot(): String = this.toLowerCase(Locale.ROOT)

fun String.toUpperDefault(): String = this.toUpperCase(Locale.getDefault())

fun String.toUpperRoot(): String = this.toUpperCase(Locale.ROOT)

fun String.Companion.comma() = ","

fun String.Companion.commaSpace() = ", "

fun String.Companion.empty() = ""

fun String.Companion.newLine() = "\n"

fun String.Companion.numberSign() = "#"

fun String.Companion.space() = " "

/**
 * Only null is replaced; an empty string is returned as is.
 */
fun String?.valueOrDefault(default: String = String.empty()): String {
    return this ?: default
}
