/*
 * Carries one flag's user, value and enabled state as Gson reads them from JSON.
 */
package com.renretix.models.models.orderstatus.orderstatusreview

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Missing JSON fields leave user and value null and enabled false.
 */
data class ReviewDelayFlag(
    @SerializedName("user")
    val user: String? = null,

    @SerializedName("value")
    val value: String? = null,

    @SerializedName("enabled")
    val enabled: Boolean = false

) : Serializable
