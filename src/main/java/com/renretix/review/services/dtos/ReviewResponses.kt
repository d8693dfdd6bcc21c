package com.renretix.review.services.dtos

import com.google.gson.annotations.SerializedName

/**
 * One answered prompt: its id, the chosen entries and a creation time string.
 */
data class ReviewResponses(
    @SerializedName("promptId") val promptId: String,
    @SerializedName("chosen") val chosen: List<String>,
    @SerializedName("createdAt") val createdAt: String
)
