/*
 * Gson-mapped banner text, Serializable so it can travel inside a serialized RecommendationResult.
 */
package com.renretix.quix.infrastructure.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

internal data class BannerResult(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String
) : Serializable
