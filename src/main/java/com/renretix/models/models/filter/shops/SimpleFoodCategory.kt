package com.renretix.models.models.filter.shops

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A food category of the search filters with the count of shops in it.
 */
class SimpleFoodCategory(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("total") val total: Int = 0
) : Serializable
