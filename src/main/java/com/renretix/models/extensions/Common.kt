/*
 * Null-tolerant helpers: enum lookup yields null for null or unmatched names, and any non-Boolean
 * value counts as false.
 */
package com.renretix.models.extensions

inline fun <reified T : Enum<T>> safeValueOf(type: String?): T? {
    return type?.let {
        try {
            java.lang.Enum.valueOf(T::class.java, it)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}

fun <T> T?.isBooleanAndTrue(): Boolean {
    (this as? Boolean)?.let {
        return it
    }
    return false
}
