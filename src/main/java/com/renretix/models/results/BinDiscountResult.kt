/*
 * Holds the discount, shipping and total amounts from a response, plus an optional nested campaign
 * whose fields are also offered at top level.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName

class BinDiscountResult : WSResult() {
    inner class CampaignResult {
        @SerializedName("amount")
        var amount: Double? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("type")
        var originalType: String? = null

        @SerializedName("paidBy")
        var paidBy: String? = null
    }

    /**
     * The amounts start at 0.0 and keep that value when they are not set.
     */
    @SerializedName("discountAmount")
    var discountAmount: Double = 0.0

    @SerializedName("shippingAmount")
    var shippingAmount: Double = 0.0

    @SerializedName("totalAmount")
    var totalAmount: Double = 0.0

    @SerializedName("campaign")
    var campaignResult: CampaignResult? = null

    /**
     * These getters return null whenever campaignResult is null.
     */
    val amount: Double?
        get() = campaignResult?.amount

    val name: String?
        get() = campaignResult?.name

    val originalType: String?
        get() = campaignResult?.originalType

    val paidBy: String?
        get() = campaignResult?.paidBy
}
