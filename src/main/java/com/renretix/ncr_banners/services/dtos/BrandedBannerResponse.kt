/*
 * Gson maps the JSON "data" array to a banner list, null if absent.
 */
package com.renretix.ncr_banners.services.dtos

import com.google.gson.annotations.SerializedName
import com.renretix.ncr_banners.businesslogic.entities.BrandedBanner

data class BrandedBannerResponse(
    @SerializedName("data")
    val brandedBanners: List<BrandedBanner>? = null
)
