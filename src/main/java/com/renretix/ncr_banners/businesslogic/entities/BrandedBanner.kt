/*
 * Data for one banner, read through Gson from the JSON keys bannerId, name, campaignId, image and
 * products; bannerTracked is the only var, so it alone can change after creation.
 */
package com.renretix.ncr_banners.businesslogic.entities

import com.google.gson.annotations.SerializedName

class BrandedBanner(
        @SerializedName("bannerId")
        val bannerId: String,
        @SerializedName("name")
        val name: String?,
        @SerializedName("campaignId")
        val campaignId: String,
        @SerializedName("image")
        val image: String?,
        @SerializedName("products")
        val products: List<BrandedBannerProduct>? = null,
        var bannerTracked: Boolean = false
)
