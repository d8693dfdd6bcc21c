package com.renretix.cart.service.repository.models

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty
import java.util.Date

/**
 * Every parameter has a default, so Gson can use the no-arg constructor and keep these defaults
 * for missing keys.
 */
data class PrOrderTimesItem(
    @SerializedName("from") val from: Date? = null,
    @SerializedName("to") val to: Date? = null,
    @SerializedName("availability") val availability: Int = 0,
    @SerializedName("message") val message: String = String.empty()
)
{
    /**
     * Invokes [block] with the from and to dates when both are set; returns null otherwise.
     */
    fun isValidIntervalDate(block : (from : Date , to : Date) -> Unit): Unit? {
        // The Unit? result is non-null only when both dates are set and block ran, so callers can
        // tell whether the interval was used.
        return this.from?.let { from->
            this.to?.let { to->
                block(from, to)
            }
        }
    }
}
