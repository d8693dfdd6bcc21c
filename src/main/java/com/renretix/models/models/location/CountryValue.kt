/*
 * A named numeric value read from JSON through Gson, defaulting to 0.0.
 */
package com.renretix.models.models.location

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CountryValue : Serializable {
    @SerializedName("name")
    var name: String? = null
    @SerializedName("value")
    var value: Double = 0.0
}
