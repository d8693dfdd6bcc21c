package com.renretix.models.models.shopping.shop

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A name/value string pair read from JSON; SearchInfo carries a list of these as its flags.
 */
data class InfoFlag(
        @SerializedName("name")
        val name: String,
        @SerializedName("value")
        val value: String
) : Serializable
