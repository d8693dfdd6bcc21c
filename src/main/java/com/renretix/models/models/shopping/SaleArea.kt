/*
 * Serializable sale area mapped by Gson, with a string id, a name and an integer type code.
 */
package com.renretix.models.models.shopping

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SaleArea(
        @SerializedName("id") var id : String,
        @SerializedName("name") var name : String,
        @SerializedName("type") var type: Int
    ): Serializable
