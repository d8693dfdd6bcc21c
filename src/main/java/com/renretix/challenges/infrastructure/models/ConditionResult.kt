/*
 * Holds a condition as Gson reads it: its text and a type kept as a raw string.
 */
package com.renretix.challenges.infrastructure.models

import com.google.gson.annotations.SerializedName

data class ConditionResult(
    @SerializedName("text")
    val text: String,
    @SerializedName("type")
    val type: String
)
