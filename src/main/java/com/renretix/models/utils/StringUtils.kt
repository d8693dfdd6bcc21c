/*
 * An injectable instance form of two string helpers. The companion's @JvmStatic check can also be
 * called from Java without an instance.
 */
package com.renretix.models.utils

import com.renretix.models.extensions.appendStrings
import javax.inject.Inject

class StringUtils @Inject constructor() {

    /**
     * The varargs are spread into a new array for the appendStrings extension on String's
     * companion.
     */
    fun appendStrings(splittingChar: String?, vararg stringsToAppend: String?): String =
        String.appendStrings(splittingChar, arrayOf(*stringsToAppend))

    fun isNullOrEmpty(text: String?): Boolean = isNullOrEmptyString(text)

    companion object {
        @JvmStatic
        fun isNullOrEmptyString(text: String?): Boolean = text.isNullOrEmpty()
    }
}
