/*
 * Lets Room keep a StreetType as Gson JSON text and parse it back.
 */
package com.renretix.servicecore.internal.dao.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.renretix.models.models.location.StreetType

@Instrumented
object StreetTypeConverter {
    @JvmStatic
    @TypeConverter
    fun fromStreetType(streetType: StreetType): String = Gson().toJson(streetType)

    @JvmStatic
    @TypeConverter
    fun toStreetType(jsonStreetType: String): StreetType = Gson().fromJson(jsonStreetType, StreetType::class.java)


}
