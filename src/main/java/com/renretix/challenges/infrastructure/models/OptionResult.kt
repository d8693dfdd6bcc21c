/*
 * Gson shape of one option: its id and whether it is enabled.
 */
package com.renretix.challenges.infrastructure.models

import com.google.gson.annotations.SerializedName

data class OptionResult(
    @SerializedName("id")
    val id: String,
    @SerializedName("enabled")
    val enabled: Boolean
)
