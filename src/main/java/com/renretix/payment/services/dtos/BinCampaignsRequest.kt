/*
 * Carries country, city and partner ids plus optional iins and initiative strings, which Gson
 * serializes under snake_case keys.
 */
package com.renretix.payment.services.dtos

import com.google.gson.annotations.SerializedName

data class BinCampaignsRequest(

    @SerializedName("country_id")
    val countryId: Long,

    @SerializedName("city_id")
    val cityId: Long,

    @SerializedName("partner_id")
    val partnerId: Long,

    @SerializedName("iins")
    val iins: String?,

    @SerializedName("initiative")
    val initiative: String?
)
