/*
 * Gson shape of a challenge's information; @SerializedName maps terms_and_conditions and the other
 * JSON keys onto these fields.
 */
package com.renretix.challenges.infrastructure.models

import com.google.gson.annotations.SerializedName

data class InfoResult(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("terms_and_conditions")
    val termsAndCondition: String,
    @SerializedName("conditions")
    val conditions: List<ConditionResult>
)
