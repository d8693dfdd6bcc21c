/*
 * String helpers that accept a null receiver, treating it as an empty string or as equal only to
 * null.
 */
package com.renretix.chat.kotlinextensions

fun String?.equalsIgnoreCase(other: String?): Boolean {
    return this.equals(other, true)
}

/**
 * Returns the whole string when it contains no space.
 */
fun String?.firstWord(): String {
    return this.toNotNullable().substringBefore(" ")
}

fun String?.toNotNullable(): String {
    return this ?: ""
}
