/*
 * Lets Room keep a Currency in one text column as Gson JSON; toString and toCurrency are the write
 * and read halves of the pair.
 */
package com.renretix.servicecore.internal.dao.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.renretix.models.models.shopping.Currency

@Instrumented
class CurrencyConverter {

    @TypeConverter
    fun toCurrency(item: String): Currency {
        return Gson().fromJson(item, Currency::class.java)
    }

    @TypeConverter
    fun toString(item: Currency): String {
        return Gson().toJson(item)
    }
}
