/*
 * Holds image strings for before and after an action, read from the snake_case keys before_action
 * and after_action.
 */
package com.renretix.challenges.infrastructure.models

import com.google.gson.annotations.SerializedName

data class ImagesResult(
    @SerializedName("before_action")
    val beforeAction: String,
    @SerializedName("after_action")
    val afterAction: String
)
