/*
 * Holds a cart service on/off switch and its country string, defaulting to off and empty.
 */
package com.renretix.models.models.init

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty

data class CartServiceData(
    @SerializedName("isEnabled") val enabled: Boolean = false,
    @SerializedName("availableCountries") val countries: String = String.empty()
)
