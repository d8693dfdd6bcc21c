/*
 * Decides whether a shop's shipping cost is shown: either the caller passes a true flag or the
 * shop id is listed in the partners JSON held in currentState.fwfShippingfee.variation.
 */
package com.renretix.models.utils

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renretix.models.models.shopping.CurrentState

import javax.inject.Inject

class UtilsShopShippingCost @Inject constructor(val currentState: CurrentState) : ShopShippingCostUtil {

    private fun validateShopIdInList(shopId: Long): Boolean {
        return try {
            // The JSON is parsed again on each call; {"partners":[12,34]} makes shops 12 and 34
            // match.
            val fwfPartners = Gson().fromJson(currentState.fwfShippingfee.variation, FwfPartners::class.java)
            fwfPartners.partners.contains(shopId)
        } catch (t: Throwable) {
            // this should avoid crashes if there's a crash related to feature
            false
        }
    }

    /**
     * A null flag counts as false, so the result then rests on the partners list alone.
     */
    override fun validateShowShippingCost(variableShippingFee: Boolean?, shopId: Long): Boolean = variableShippingFee == true || validateShopIdInList(shopId = shopId)

    private data class FwfPartners(
        @Expose @SerializedName("partners") var partners: List<Long> = listOf(),
    )
}
