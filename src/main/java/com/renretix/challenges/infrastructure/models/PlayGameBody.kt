/*
 * Request body for playing: the chosen option's id, sent as option_id.
 */
package com.renretix.challenges.infrastructure.models

import com.google.gson.annotations.SerializedName

data class PlayGameBody(
    @SerializedName("option_id")
    val optionId: String
)
