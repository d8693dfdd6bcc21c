/*
 * Serializable offer record that pairs a status, a last-chance flag and a code with a Shop.
 */
package com.renretix.models.models.joker

import com.google.gson.annotations.SerializedName
import com.renretix.models.models.shopping.Shop
import java.io.Serializable

data class JokerOffer(
  @SerializedName("status") var status: String,
  @SerializedName("lastChance") var lastChance: Boolean,
  @SerializedName("code") var code: Long,
  @SerializedName("restaurant") var shop: Shop
): Serializable
