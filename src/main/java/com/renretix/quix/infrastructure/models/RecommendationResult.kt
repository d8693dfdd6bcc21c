/*
 * Gson-mapped recommendation with products, a banner, a sorting string and an optional voucher.
 * Java serialization walks every nested object, so each nested type must be Serializable as well.
 */
package com.renretix.quix.infrastructure.models

import com.google.gson.annotations.SerializedName
import com.renretix.quix.domain.entities.VoucherCampaign
import java.io.Serializable

internal data class RecommendationResult(
    @SerializedName("products")
    val products: List<ProductResult>,
    @SerializedName("banner")
    val banner: BannerResult,
    @SerializedName("sorting")
    val sorting: String,
    @SerializedName("voucher")
    val voucher: VoucherCampaign?,
) : Serializable
