/*
 * Carries login configuration: an API token, payment entries, per-feature country strings, a
 * config version and an optional cart service block.
 */
package com.renretix.models.models.init

import com.google.gson.annotations.SerializedName
import com.renretix.models.models.payment.PaymentDataItem

data class SystemLogin(
    @SerializedName("configVersion") val configVersion: Int = 0,
    @SerializedName("APIToken") val apiToken: String,
    @SerializedName("payments") val paymentsData: List<PaymentDataItem> = emptyList(),
    @SerializedName("countryEnabledSms") val countryEnableSMS: String? = null,
    @SerializedName("countryEnableExitPoll") val countryEnableExitPoll: String? = null,
    @SerializedName("countryOptionalReviewComments") val countryOptionalReviewComments: String? = null,
    @SerializedName("onTimeOrFreeEnabled") val isOnTimeOrFreeEnabled: Boolean = false,
    @SerializedName("cartService") var cartServiceData: CartServiceData? = null
) {
    /**
     * Keys each payment item by its own key; if two items share a key, toMap keeps the later one.
     */
    fun map(): Map<String, PaymentDataItem> {
        return paymentsData.map { it.key to it }.toMap()
    }
}
