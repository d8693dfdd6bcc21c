package com.renretix.models.models.db.vertical

import androidx.room.TypeConverter

/**
 * Stores a VerticalGender as its value; an unknown or missing value reads back as MALE.
 */
object VerticalConverter {

    @TypeConverter
    @JvmStatic
    fun toInteger(gender: VerticalGender?): Int? = gender?.value

    @TypeConverter
    @JvmStatic
    fun toGender(value: Int?): VerticalGender =
        VerticalGender.values().firstOrNull { it.value == value } ?: VerticalGender.MALE
}
