/*
 * Turns the variation text of an FwfResult into a minimum score and three message strings, mapping
 * JSON keys through SerializedName.
 */
package com.renretix.models.models.pesuasion

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty
import com.renretix.models.fwf.FwfResult

class PersuasionMessage {
    @SerializedName("minScore")
    var minScore: Double = 0.0

    @SerializedName("food_message")
    var foodMessage: String = String.empty()

    @SerializedName("speed_message")
    var speedMessage: String = String.empty()

    @SerializedName("service_message")
    var serviceMessage: String = String.empty()


    companion object {
        @JvmStatic
        fun getPersuasionMessage(result: FwfResult?): PersuasionMessage? {
            // Returns null when result is null, or when Gson throws on malformed input. In that
            // case the exception message goes to stderr.
            return try {
                result?.run {
                    Gson().fromJson(variation, PersuasionMessage::class.java)
                }
            } catch (e: Exception) {
                System.err.println(e.message)
                null
            }
        }

    }

}
