/*
 * Describes one product shown in a banner, with each field bound by Gson to the JSON key of the
 * same name.
 */
package com.renretix.ncr_banners.businesslogic.entities

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.default

/**
 * Every field except id has a default, so a product can be built from an id alone; price falls
 * back to Double.default().
 */
class BrandedBannerProduct(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("gtin")
    val gtin: String? = null,
    @SerializedName("price")
    val price: Double = Double.default(),
    @SerializedName("catalogueId")
    val catalogueId: Long? = null,
    @SerializedName("enable")
    val enable: Boolean = false,
    @SerializedName("isDeleted")
    val isDeleted: Boolean = false,
    @SerializedName("requiresAgeCheck")
    val requiresAgeCheck: Boolean = false,
    @SerializedName("hasDeliveryFee")
    val hasDeliveryFee: Boolean = false
)
