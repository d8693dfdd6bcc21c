/*
 * Carries the single "url" value Gson maps from JSON, defaulting to String.empty().
 */
package com.renretix.models.models.helpcenter

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty

data class HelpCenterResult(
    @SerializedName("url")
    val url: String = String.empty()
)
