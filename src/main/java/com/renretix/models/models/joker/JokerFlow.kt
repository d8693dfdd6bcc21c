/*
 * Models a time-limited offer with discount tiers, which are matched against a cart amount to pick
 * the current and next tier and to fill the discount fields. setDiscount builds on getCurrentTier,
 * and the companion flags are shared by every instance.
 */
package com.renretix.models.models.joker

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Calendar

class JokerFlow(
  @SerializedName("token") var token: String,
  @SerializedName("finishTime") var finishTime: Long,
  @SerializedName("offerId") var offerId: Long,
  @SerializedName("offerCode") var offerCode: Long,
  @SerializedName("tiers") var tiers: List<Tier>,
  var book: Boolean = false,
  @SerializedName("actualDiscount") var actualDiscount: Double = 0.0,
  @SerializedName("discountOriginalValue") var discountOriginal: Double = 0.0
): Serializable {

    /**
     * Companion properties compile to static fields, so every instance shares them and Java
     * serialization does not write them.
     */
    companion object {
        var shopId: Long? = null
        var isAccepted: Boolean = false
        var isFinished: Boolean = false
        var isInitializer: Boolean = false
    }

    var blockedOffers: Boolean = false
    var flagNewTiers: Boolean = false

    /**
     * With tier amounts 50 and 100, a cart of 120 ends on the last tier and gives false, while 80
     * ends on the first and gives true; an empty list throws.
     */
    fun existNextTier(cartAmount: Double): Boolean {
        // Only the last tier decides: above it there is no next tier, otherwise the first one is taken
        var tier: Tier? = null
        for (item in tiers) {
            tier = item
            if (cartAmount > item.amount) {
                continue
            }
            tier = tiers.first()
        }
        return tier != tiers.last()
    }

    /**
     * Keeps the last tier in list order whose amount is at or below the cart, else the last tier:
     * with amounts 50 and 100, a cart of 70 gives 50 and 30 gives 100.
     */
    fun getCurrentTier(cartAmount: Double): Tier {
        var tier: Tier? = null
        for (item in tiers) {
            if (cartAmount >= item.amount) {
                tier = item
            }
        }
        return tier ?: tiers.last()
    }


    /**
     * Stopping before the final index keeps tiers[index + 1] in range, and a single tier falls
     * back to first(): with amounts 50, 100 and 200, a cart of 120 gives 200.
     */
    fun getNextTier(cartAmount: Double): Tier {
        var aux: Tier? = null
        tiers.forEachIndexed { index, currentTier ->
            if (index < tiers.size - 1) {
                if (cartAmount < tiers.first().amount) {
                    aux = tiers.first()
                } else if (cartAmount >= tiers.last().amount) {
                    aux = tiers.last()
                } else {
                    if (cartAmount >= currentTier.amount && cartAmount < tiers[index + 1].amount) {
                        aux = tiers[index + 1]
                    }
                }
            }
        }
        return aux ?: tiers.first()
    }

    fun isAvailable(): Boolean {
        val currentTime = Calendar.getInstance()
        // finishTime is epoch milliseconds, so the offer is available only while it lies strictly
        // in the future.
        if (finishTime - currentTime.timeInMillis <= 0) {
            return false
        }
        return true
    }

    fun setDiscount(cartAmount: Double) {
        val currentTier = getCurrentTier(cartAmount)

        if(cartAmount >= tiers.first().amount){
            actualDiscount = currentTier.discount
            discountOriginal = currentTier.amount
        }else{
            actualDiscount = 0.0
            // With a first tier of amount 40 and discount 5, this gives 40 / 2 - 5 = 15.
            discountOriginal = tiers.first().amount / 2 - tiers.first().discount
        }

    }

}
