package com.renretix.models.models.loyalty

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The loyalty (stamps) program of the app; startDate and endDate come as "MM/dd/yyyy".
 */
data class Loyalty(
    @SerializedName("active") val isActive: Boolean = false,
    @SerializedName("startDate") val startDate: String? = null,
    @SerializedName("endDate") val endDate: String? = null
) : Serializable
