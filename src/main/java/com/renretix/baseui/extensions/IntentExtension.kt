/*
 * Stores an enum in an Intent or Bundle as its ordinal, keyed by the enum's canonical class name,
 * so one value fits per enum type.
 */
package com.renretix.baseui.extensions

import android.content.Intent
import android.os.Bundle

const val DEFAULT_ENUM_ORDINAL = -1

inline fun <reified T : Enum<T>> Intent.getEnumExtra(): T? {
    val ordinal = getIntExtra(T::class.java.canonicalName, DEFAULT_ENUM_ORDINAL)
    // A missing key gives -1, and getOrNull turns that or any out-of-range ordinal into null.
    return enumValues<T>().getOrNull(ordinal)
}

inline fun <reified T : Enum<T>> Intent.putExtra(victim: T): Intent {
    return putExtra(T::class.java.canonicalName, victim.ordinal)
}

inline fun <reified T : Enum<T>> Bundle.getEnumExtra(): T? {
    val ordinal = getInt(T::class.java.canonicalName, DEFAULT_ENUM_ORDINAL)
    return enumValues<T>().getOrNull(ordinal)
}

inline fun <reified T : Enum<T>> Bundle.putExtra(victim: T) {
    return putInt(T::class.java.canonicalName, victim.ordinal)
}
