/*
 * Holds three optional strings that Gson maps to and from JSON under the annotated keys.
 */
package com.renretix.useraccount.v1.infrastructure.model

import com.google.gson.annotations.SerializedName

data class AnalyticsData(
    @SerializedName("rawTracking") var rawTracking: String?,
    @SerializedName("gclid") var gclid: String?,
    @SerializedName("clickDate") var clickDate: String?
)
