/*
 * Holds one challenge as Gson reads it from JSON: header, footer and content objects, plus an
 * attempts count and a type kept as a raw string.
 */
package com.renretix.challenges.infrastructure.models

import com.google.gson.annotations.SerializedName

data class ChallengeResult(
    @SerializedName("id")
    val id: String,
    @SerializedName("header")
    val header: HeaderResult,
    @SerializedName("footer")
    val footer: FooterResult,
    @SerializedName("content")
    val content: ContentResult,
    @SerializedName("attempts")
    val attempts: Int,
    @SerializedName("type")
    val type: String
)
