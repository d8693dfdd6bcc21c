package com.renretix.review.services.dtos

import com.google.gson.annotations.SerializedName

/** The answers sent to complete a survey. */
data class ReviewResultBody(
    @SerializedName("data") val data: List<ReviewResponses>
)
