/*
 * Pairs a city's string id and name, both required and read-only.
 */
package com.renretix.vouchers.domain.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class City(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String
) : Serializable
