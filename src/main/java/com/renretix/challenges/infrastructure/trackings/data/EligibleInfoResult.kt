/*
 * Eligibility flag and text, mapped by Gson from the JSON keys eligible and text, defaulting to
 * false and empty.
 */
package com.renretix.challenges.infrastructure.trackings.data

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty

data class EligibleInfoResult(
    @SerializedName("eligible")
    val eligible: Boolean = false,
    @SerializedName("text")
    val text: String = String.empty()
)
