/*
 * Converts EventData's map and string-list fields to JSON text and back with one shared Gson
 * instance; a null passes through as null both ways.
 */
package com.renretix.models.models.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores EventData's properties and parameter lists as JSON text.
 */
object EventDataConverter {
    private val gson = Gson()

    @TypeConverter
    @JvmStatic
    fun fromMap(value: Map<String, Any>?): String? = value?.let { gson.toJson(it) }

    /**
     * Gson reads JSON numbers into Map<String, Any> as Double, so a stored 3 comes back as 3.0.
     */
    @TypeConverter
    @JvmStatic
    fun toMap(value: String?): Map<String, Any>? =
        value?.let { gson.fromJson(it, object : TypeToken<Map<String, Any>>() {}.type) }

    @TypeConverter
    @JvmStatic
    fun fromList(value: List<String>?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    @JvmStatic
    fun toList(value: String?): List<String>? =
        value?.let { gson.fromJson(it, object : TypeToken<List<String>>() {}.type) }
}
