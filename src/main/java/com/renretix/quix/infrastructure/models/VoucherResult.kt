/*
 * Gson model of a voucher response: its campaign code, whether it is valid, and its discount.
 */
package com.renretix.quix.infrastructure.models

import com.google.gson.annotations.SerializedName

data class VoucherResult(

        @SerializedName("campaign_code")
        val campaignCode: String,

        @SerializedName("valid")
        val valid: Boolean,

        @SerializedName("discount")
        val discount: DiscountResult
)
