/*
 * Gson model of a screen's name, type and detail.
 */
package com.renretix.quix.infrastructure.models

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor that Gson uses, and keys
 * absent from the JSON stay empty.
 */
data class WhitelistedViewResult(

        @SerializedName("screen_name")
        val screenName: String = String.empty(),

        @SerializedName("screen_type")
        val screenType: String = String.empty(),

        @SerializedName("detail")
        val detail: String = String.empty()
)
