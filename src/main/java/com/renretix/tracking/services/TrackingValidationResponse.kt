/*
 * Holds one validation reply read by Gson, each field filled from its SerializedName key; note
 * that the key result fills valid, while the key valid fills the validParams list.
 */
package com.renretix.tracking.services

import com.google.gson.annotations.SerializedName

data class TrackingValidationResponse(
    @SerializedName("result")
    val valid: Boolean? = null,
    @SerializedName("tracker")
    val tracker: String,
    @SerializedName("event")
    val event: String,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("valid")
    val validParams: List<String> = listOf(),
    @SerializedName("invalid")
    val invalidParams: List<String> = listOf(),
    @SerializedName("no-validated")
    val noValidatedParams: List<String> = listOf(),
    @SerializedName("missing")
    val missingParams: List<String> = listOf()
)
