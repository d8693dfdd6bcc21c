/*
 * Declares typed reads and writes under string keys. Subclasses choose the backing store and what
 * the key-only getters return when a key is absent.
 */
package com.taltedex.persistence.cache

/**
 * Key-value storage of the SDK's own state.
 */
abstract class LocalStorage {
    /**
     * getBoolean has a form without a default and a form with one. Of all the getters, only the
     * getString and getStringSet forms can return null.
     */
    abstract fun getBoolean(key: String): Boolean
    abstract fun getBoolean(key: String, defaultValue: Boolean): Boolean
    abstract fun getFloat(key: String, defaultValue: Float): Float
    abstract fun getInt(key: String, defaultValue: Int): Int
    abstract fun getLong(key: String, defaultValue: Long): Long
    abstract fun getString(key: String): String?
    abstract fun getString(key: String, defaultValue: String?): String?
    abstract fun getStringSet(key: String): Set<String>?
    abstract fun putBoolean(key: String, value: Boolean)
    abstract fun putFloat(key: String, value: Float)
    abstract fun putInt(key: String, value: Int)
    abstract fun putLong(key: String, value: Long)
    abstract fun putString(key: String, value: String)
    abstract fun putStringSet(key: String, value: Set<String>)
    /**
     * Removes the key whatever type of value was stored under it.
     */
    abstract fun remove(key: String)
}
