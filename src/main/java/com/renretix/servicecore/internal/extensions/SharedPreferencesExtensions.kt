/*
 * Reads and writes SharedPreferences values through a WeakReference; once the preferences are
 * collected, getters return the default and setters do nothing.
 */
package com.renretix.servicecore.internal.extensions

import android.content.SharedPreferences
import com.renretix.models.extensions.empty
import java.lang.ref.WeakReference

fun WeakReference<SharedPreferences>.getBoolean(key: String, defaultValue: Boolean = false): Boolean {
    return get()?.getBoolean(key, defaultValue) ?: defaultValue
}

fun WeakReference<SharedPreferences>.setBoolean(key: String, value: Boolean) {
    get()?.apply {
        // apply() commits in memory at once and writes to disk in the background, so no write
        // result is reported.
        edit().putBoolean(key, value).apply()
    }
}

fun WeakReference<SharedPreferences>.getString(key: String, defaultValue: String? = String.empty()): String? {
    return get()?.getString(key, defaultValue) ?: defaultValue
}

fun WeakReference<SharedPreferences>.setString(key: String, value: String?) {
    get()?.apply {
        edit().putString(key, value).apply()
    }
}

fun WeakReference<SharedPreferences>.getLong(key: String, defaultValue: Long = 0): Long {
    return get()?.run {
        // getLong throws ClassCastException when the key holds an Int; the catch then reads it as
        // Int and widens it.
        try {
            getLong(key, defaultValue)
        } catch (ex: Exception) {
            // value may have been stored as an Int
            getInt(key, 0).toLong()
        }
    } ?: defaultValue
}

fun WeakReference<SharedPreferences>.setLong(key: String, value: Long) {
    get()?.apply {
        edit().putLong(key, value).apply()
    }
}
