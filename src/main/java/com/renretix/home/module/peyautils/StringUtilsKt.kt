/*
 * Text helpers. capitalize uppercases the first character and lowercases the rest, and
 * capitalizeAllText applies it word by word. formatString pours the receiver's digits into a '#'
 * mask.
 */
package com.renretix.home.module.peyautils

fun String.capitalize(): String {
    return if (this.isEmpty()) this
    else StringBuilder().append(this.substring(0, 1).toUpperCase()).append(this.substring(1).toLowerCase()).toString()
}

fun String.capitalizeAllText(): String {
    var result = ""
    // Splitting on single whitespace characters leaves empty words between repeated spaces, so "a
    // b" comes out as "A  B"; trim then drops the trailing space.
    for (word in this.split("\\s".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
        result = result + word.capitalize() + " "
    }
    return result.trim { it <= ' ' }
}

/**
 * Unlike capitalize, this requires a non-empty receiver, because substring(0, 1) needs one
 * character.
 */
fun String.capitalizeFirstOnly() =
    StringBuilder().append(this.substring(0, 1).toUpperCase()).append(this.substring(1).toLowerCase()).toString()

/**
 * Each '#' takes the next digit and skips non-digits, and literal mask characters are copied. For
 * example, "12345" with "##-###" gives "12-345", and "12" gives "12-" because the input runs out
 * at a '#'.
 */
fun String.formatString(format: String): String {
    var counter = 0
    var isLimit = false
    val tempFormatted = CharArray(format.length + 1)
    var i = 0
    var j = 0

    while (i < format.length && isLimit.not()) {
        val s = if (j >= this.length) 0.toChar() else this[j]
        val f: Char = format[i]
        if (f == '#') {
            if (s == 0.toChar()) isLimit = true
            if (s.isDigit()) {
                tempFormatted[counter++] = s
                j++
                i++
            } else j++
        } else {
            tempFormatted[counter++] = f
            i++
            if (s == f) j++
        }
    }
    // The buffer starts filled with NUL characters, so the unused slots are stripped here.
    return String(tempFormatted).replace("\u0000", "")
}

fun String.removeSpaces() = replace(" ".toRegex(), "")
