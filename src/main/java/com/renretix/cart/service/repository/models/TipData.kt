/*
 * Holds an optional tip configuration id and amount as Gson-mapped JSON fields; either may be
 * null.
 */
package com.renretix.cart.service.repository.models

import com.google.gson.annotations.SerializedName

data class TipData(
    @SerializedName("configurationId") val configurationId: String? = null,
    @SerializedName("amount") val amount: Double? = null
)
