/*
 * Gson adapter that reads a JSON null, an empty string or the text null in any letter case as
 * null. Any other number or string is parsed as a Double. Numbers are written back as plain JSON
 * numbers.
 */
package com.renretix.servicecore.internal.converters

import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Type adapter that handles doubles in this format `"3.5"` as well as `3.5`
 * Also reads null, empty and "null" values as null
 */

internal class DoubleTypeAdapter : TypeAdapter<Number>() {

    private val NULL_STRING = "null"

    override fun read(json: JsonReader): Number? {
        if (json.peek() == JsonToken.NULL) {
            json.nextNull()
            return null
        }

        try {
            // Gson's nextString also accepts a bare number token and returns its text, so both 3.5
            // and "3.5" arrive here as "3.5".
            val number = json.nextString()
            return if ("" == number) {
                null
            } else {
                // "NULL" and "Null" also give null; any other text such as "abc" makes parseDouble
                // throw.
                if (NULL_STRING.equals(number, ignoreCase = true)) null else java.lang.Double.parseDouble(number)
            }
        } catch (nfe: NumberFormatException) {
            // A bad number becomes Gson's own syntax error, so callers see one exception type for
            // malformed JSON.
            throw JsonSyntaxException(nfe)
        }
    }

    override fun write(out: JsonWriter, value: Number) {
        out.value(value)
    }
}
