/*
 * Removes every substring running from a "<" to the nearest following ">", so tag-like text is
 * deleted.
 */
package com.renretix.ncr.joker.utils

import kotlin.text.Regex

fun String.removeHtmlTags(): String {
    return this.replace(Regex("<.*?>"), "")
}
