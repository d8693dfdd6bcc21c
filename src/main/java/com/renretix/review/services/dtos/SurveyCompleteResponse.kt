package com.renretix.review.services.dtos

import com.google.gson.annotations.SerializedName

/**
 * The survey completion response; data is null when the field is absent.
 */
data class SurveyCompleteResponse(
    @SerializedName("data") val data: String? = null
)
