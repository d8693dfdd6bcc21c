/*
 * Holds a challenge's body from JSON: its config object and its options list, kept in JSON order.
 */
package com.renretix.challenges.infrastructure.models

import com.google.gson.annotations.SerializedName

data class ContentResult(
    @SerializedName("config")
    val config: ConfigurationResult,
    @SerializedName("options")
    val options: List<OptionResult>
)
