/*
 * Advocate content read by Gson, where @SerializedName maps the snake_case JSON keys onto
 * giftCode, shareableText and termsAndConditions.
 */
package com.renretix.raf.domain.entities

import com.google.gson.annotations.SerializedName

/**
 * giftCode and termsAndConditions are nullable, so callers must handle their absence.
 */
data class Advocate(val title: String,
                    val description: String,
                    @SerializedName("gift_code") val giftCode: String? = null,
                    @SerializedName("shareable_text") val shareableText: String,
                    @SerializedName("terms_and_conditions") val termsAndConditions: ArrayList<TermsAndConditions>? = null)
