/*
 * Gson model for one voucher in a session result, filled from the keys in its @SerializedName
 * annotations. The private setters limit writes from Kotlin code, while Gson sets those fields by
 * reflection.
 */
package com.renretix.models.models.coupon.couponsessioninformation

import com.google.gson.annotations.SerializedName

class VoucherSession {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("currency")
    var currency: String? = null

    @SerializedName("amount")
    var amount: Double = 0.0

    @SerializedName("isPercentage")
    var isPercentage: Boolean = false
        private set

    @SerializedName("businessTypes")
    var businessTypes: List<String>? = null

    @SerializedName("restaurants")
    var restaurants: List<Long>? = null

    @SerializedName("products")
    var products: List<Long> = ArrayList()

    @SerializedName("ownDelivery")
    var isOwnDelivery: Boolean? = null
        private set

    @SerializedName("isOnlinePayment")
    var isOnlinePayment: Boolean? = null
        private set

    @SerializedName("campaignId")
    var campaignId: Long? = null
        private set

    @SerializedName("banner")
    var banner: String? = null
}
