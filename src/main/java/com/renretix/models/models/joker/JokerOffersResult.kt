/*
 * Gson-mapped reply carrying joker offers, their tiers, a token and a remaining time, typed as a
 * WSResult.
 */
package com.renretix.models.models.joker

import com.google.gson.annotations.SerializedName
import com.renretix.models.results.WSResult

/**
 * Each property reads the JSON key named in its SerializedName annotation.
 */
data class JokerOffersResult(@SerializedName("id") var id: Long,
                             @SerializedName("remainingTime") var remainingTime: Double,
                             @SerializedName("token") var token: String,
                             @SerializedName("tiers") var tiers: List<Tier>,
                             @SerializedName("offers") var offers: List<JokerOffer>) : WSResult()
