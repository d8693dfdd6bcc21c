/*
 * Lets Room store an Area in a single text column by writing it as Gson JSON and parsing it back
 * on read.
 */
package com.renretix.servicecore.internal.dao.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.renretix.models.models.location.Area

@Instrumented
class AreaConverter {
    @TypeConverter
    fun fromArea(area: Area): String = Gson().toJson(area)

    @TypeConverter
    fun toArea(jsonArea: String): Area = Gson().fromJson<Area>(jsonArea, Area::class.java)
}
