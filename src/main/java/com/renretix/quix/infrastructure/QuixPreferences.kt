/*
 * Wraps the default shared preferences behind a weak reference and tolerates failing reads.
 */
package com.renretix.quix.infrastructure

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import java.lang.ref.WeakReference

class QuixPreferences(context: Context) {
    private val sharedPreferences: WeakReference<SharedPreferences> = WeakReference(PreferenceManager.getDefaultSharedPreferences(context))

    /**
     * If the reference has been cleared the result is false, whatever defValue is; a read that
     * throws, such as a key stored with another type, yields defValue.
     */
    fun getBoolean(key: String, defValue: Boolean = false): Boolean = sharedPreferences.get()?.let {
        try {
            it.getBoolean(key, defValue)
        } catch (e: Exception) {
            defValue
        }
    } ?: false

    /**
     * Same fallbacks as getBoolean: 0L when the reference is cleared, defValue when the read
     * throws.
     */
    fun getLong(key: String, defValue: Long = 0L): Long = sharedPreferences.get()?.let {
        try {
            it.getLong(key, defValue)
        } catch (e: Exception) {
            defValue
        }
    } ?: 0L

    /**
     * Commits synchronously, while the setters below apply asynchronously; each write is skipped
     * once the reference is cleared.
     */
    fun remove(key: String) {
        sharedPreferences.get()?.edit()?.remove(key)?.commit()
    }

    fun setBoolean(key: String, value: Boolean) {
        sharedPreferences.get()?.edit()?.putBoolean(key, value)?.apply()
    }

    fun setLong(key: String, value: Long) {
        sharedPreferences.get()?.edit()?.putLong(key, value)?.apply()
    }
}
