/*
 * Carries a coupon's full detail from the web service, with Gson filling it by SerializedName.
 * Counts and ids are nullable Longs, so a missing key stays null rather than zero. Most strings
 * start from String.empty(). The restaurants key is read as full Shop objects here, not as
 * RestaurantCoupon.
 */
package com.renretix.models.models.coupon

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty
import com.renretix.models.models.shopping.Shop
import com.renretix.models.results.WSResult

import java.io.Serializable

class CouponDetail : WSResult(), Serializable {
    @SerializedName("id")
    var id: Long? = null

    @SerializedName("usageCounter")
    var usageCounter: Long? = null

    @SerializedName("expiryDate")
    var expiryDate: String? = String.empty()

    @SerializedName("available")
    var available: Boolean? = null

    @SerializedName("batchId")
    var batchId: String? = String.empty()

    @SerializedName("campaignId")
    var campaignId: Long? = null

    @SerializedName("title")
    var title: String? = String.empty()

    @SerializedName("created")
    var created: String? = String.empty()

    @SerializedName("description")
    var description: String? = String.empty()

    @SerializedName("value")
    var value: String? = String.empty()

    /**
     * The JSON key is spelled curreny; only the Kotlin name reads currency.
     */
    @SerializedName("curreny")
    var currency: String? = String.empty()

    @SerializedName("ownDelivery")
    val isOwnDelivery: Boolean? = false

    @SerializedName("attributes")
    var attributes: Attributes? = null

    @SerializedName("termsAndConditions")
    val termsAndCondition: String? = ""

    @SerializedName("businessTypes")
    var businessTypes: List<String>? = null

    @SerializedName("restaurants")
    var shops: List<Shop>? = null

    @SerializedName("usageLimit")
    var usageLimit: Long? = null

    @SerializedName("isRedemption")
    var isRedemption: Boolean? = null

    /**
     * This is not nullable, so a missing key keeps it false.
     */
    @SerializedName("isPercentage")
    var isPercentage = false
}
