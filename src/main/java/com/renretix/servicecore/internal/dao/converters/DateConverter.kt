/*
 * Stores a Date in Room as its epoch milliseconds, so reading rebuilds the same instant exactly.
 */
package com.renretix.servicecore.internal.dao.converters

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {

    @TypeConverter
    fun fromDate(date: Date): Long {
        return date.time
    }

    @TypeConverter
    fun toDate(dateLong: Long): Date {
        return Date(dateLong)
    }

}
