/*
 * Describes a validated voucher: optional discount type, discount amount and peyaPays flag, each
 * with a default.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName

data class GetValidateVoucherResult(
    @SerializedName("discountType") val discountType: String? = null,
    @SerializedName("discount") val discount: Double = 0.0,
    @SerializedName("peyaPays") val peyaPays: Boolean = false
) : WSResult()
