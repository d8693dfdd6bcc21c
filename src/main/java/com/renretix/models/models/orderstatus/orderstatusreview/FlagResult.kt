/*
 * Holds the review-delay flag, which Gson reads from a hyphenated JSON key.
 */
package com.renretix.models.models.orderstatus.orderstatusreview

import com.google.gson.annotations.SerializedName

data class FlagResult(
    @SerializedName("rider-review-delay-od")
    val reviewDelay: ReviewDelayFlag
)
