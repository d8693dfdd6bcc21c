/*
 * Lets Room keep a CurrencyRate in one text column as Gson JSON.
 */
package com.renretix.servicecore.internal.dao.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.renretix.models.models.shopping.CurrencyRate

@Instrumented
class CurrencyRateConverter {

    @TypeConverter
    fun toRate(item: String): CurrencyRate {
        // A fresh Gson is built per call, so each conversion uses default Gson settings.
        return Gson().fromJson(item, CurrencyRate::class.java)
    }

    @TypeConverter
    fun toString(item: CurrencyRate): String {
        return Gson().toJson(item)
    }
}
