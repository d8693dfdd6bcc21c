/*
 * Implements LocalStorage over Android SharedPreferences, using either the app's default file or a
 * named private file chosen by the constructor. Reads pass through with defaults. Each write opens
 * its own editor and applies it, so consecutive puts are separate commits rather than one batch.
 */
package com.taltedex.persistence.cache

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class SharedPreferencesLocalStorage : LocalStorage {

    private lateinit var sharedPreferences: SharedPreferences

    /**
     * Uses the app's default preferences file, which other readers of the default preferences
     * share.
     */
    constructor(context: Context) : super() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * Opens a named file in MODE_PRIVATE; two instances given the same name read and write the
     * same data.
     */
    constructor(context: Context, preferenceName: String) {
        sharedPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
    }

    /**
     * A missing key reads as false.
     */
    override fun getBoolean(key: String): Boolean {
        return getBoolean(key, false)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return sharedPreferences.getFloat(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return sharedPreferences.getLong(key, defaultValue)
    }

    /**
     * A missing key reads as null.
     */
    override fun getString(key: String): String? {
        return getString(key, null)
    }

    override fun getString(key: String, defaultValue: String?): String? {
        return sharedPreferences.getString(key, defaultValue)
    }

    /**
     * Null when the key is absent.
     */
    override fun getStringSet(key: String): Set<String>? {
        return sharedPreferences.getStringSet(key, null)
    }

    /**
     * apply() updates memory at once and writes to disk in the background, so a following get sees
     * the value while the disk write may still be pending.
     */
    override fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    override fun putFloat(key: String, value: Float) {
        sharedPreferences.edit().putFloat(key, value).apply()
    }

    override fun putInt(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    override fun putLong(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }

    override fun putString(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    override fun putStringSet(key: String, value: Set<String>) {
        sharedPreferences.edit().putStringSet(key, value).apply()
    }

    override fun remove(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }
}
