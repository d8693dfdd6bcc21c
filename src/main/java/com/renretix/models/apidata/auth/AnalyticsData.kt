/*
 * Gson-mapped holder for tracking fields; all three are nullable, so any may be absent.
 */
package com.renretix.models.apidata.auth

import com.google.gson.annotations.SerializedName

data class AnalyticsData(
    @SerializedName("rawTracking")
    var rawTracking: String?,
    @SerializedName("gclid")
    var gclid: String?,
    @SerializedName("clickDate")
    var clickDate: String?
)
