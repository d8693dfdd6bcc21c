/*
 * Parses a feature-flag result's variation as JSON into a list of pickup-point shop ids, and
 * checks whether a shop is in it; isPickUpPoint parses again on each call.
 */
package com.renretix.models.models.campaign

import com.google.gson.Gson
import com.renretix.models.fwf.FwfResult
import com.renretix.models.models.shopping.Shop

data class PickUpPointCampaign (
    val pickupPointShops: List<Long>
){
    companion object {
        @JvmStatic
        fun getPickUpPointShops(result: FwfResult): PickUpPointCampaign? {
            // Null comes back only when the flag is disabled and has a variation; every other
            // result has its variation parsed.
            return if (!result.isEnabled && !result.variation.isNullOrEmpty()) {
                null
            } else {
                Gson().fromJson(result.variation, PickUpPointCampaign::class.java)
            }
        }

        @JvmStatic
        fun isPickUpPoint(shop: Shop?, fwfPickupPoint: FwfResult): Boolean {
            val pickupPoints = getPickUpPointShops(fwfPickupPoint)
            // A null shop, null campaign or empty list ends in false, and the first matching id
            // returns true at once.
            pickupPoints?.pickupPointShops?.forEach {
                if (shop?.id == it) {
                    return true
                }
            }
            return false
        }
    }
}
