/*
 * Serializable schedule entry mapped by Gson, with numeric id and order fields plus name and code
 * strings.
 */
package com.renretix.models.models.shopping

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Schedule(
    @SerializedName("id") var id: Long,
    @SerializedName("order") var order: Long,
    @SerializedName("name") var name: String,
    @SerializedName("code") var code: String
) : Serializable
