/*
 * One entry of the tiers list in JokerOffersResult, Serializable for Java serialization.
 */
package com.renretix.models.models.joker

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty
import java.io.Serializable

/**
 * Defaults give zero amounts and String.empty() texts, and the JSON key subTitle fills the
 * property subtitle.
 */
data class Tier(@SerializedName("amount") var amount: Double = 0.0,
                     @SerializedName("discount") var discount: Double = 0.0,
                     @SerializedName("title") val title: String = String.empty(),
                     @SerializedName("subTitle") val subtitle: String = String.empty()) : Serializable
