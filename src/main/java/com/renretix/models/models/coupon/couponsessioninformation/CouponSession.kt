/*
 * Gson model for one coupon read from JSON, with each property filled from the key named in its
 * @SerializedName. @Expose marks it for Gson setups that include only exposed fields. Absent keys
 * leave nulls, 0.0 or false.
 */
package com.renretix.models.models.coupon.couponsessioninformation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponSession {
    @SerializedName("code")
    @Expose
    var code: String? = null

    @SerializedName("currency")
    @Expose
    var currency: String? = null

    @SerializedName("amount")
    @Expose
    var amount: Double = 0.0

    @SerializedName("isPercentage")
    @Expose
    var isPercentage: Boolean = false

    @SerializedName("businessTypes")
    @Expose
    var businessTypes: List<String>? = null

    @SerializedName("restaurants")
    @Expose
    var restaurants: List<Long>? = null

    @SerializedName("products")
    @Expose
    var products: List<Long>? = null
}
