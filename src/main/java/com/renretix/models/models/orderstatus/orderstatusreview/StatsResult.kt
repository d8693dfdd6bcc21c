/*
 * Top of a parsed stats response, whose flags object maps to FlagResult.
 */
package com.renretix.models.models.orderstatus.orderstatusreview

import com.google.gson.annotations.SerializedName

data class StatsResult(
    @SerializedName("flags")
    val flags: FlagResult
)
