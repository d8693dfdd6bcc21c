/*
 * Records whether a fallback was triggered and which strategy was used. It is marked deprecated,
 * and both fields have defaults.
 */
package com.renretix.models.models.shopping.shop

import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Deprecated("support legacy service")
data class Fallback(
        @SerializedName("triggered")
        val triggered: Boolean = false,
        @SerializedName("strategy")
        val strategy: String = ""
) : Serializable
