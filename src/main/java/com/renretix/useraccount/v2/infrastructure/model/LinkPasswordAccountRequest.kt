/*
 * Gson-mapped request body holding phone token, email, password, country id and campaign data.
 */
package com.renretix.useraccount.v2.infrastructure.model

import com.google.gson.annotations.SerializedName

/**
 * If the caller leaves out campaign, a new default CampaignRequest() is used.
 */
data class LinkPasswordAccountRequest (
    @SerializedName("phone_token")
    var phoneToken: String,
    @SerializedName("email")
    var email:String,
    @SerializedName("password")
    var password: String,
    @SerializedName("country_id")
    var countryId: Long,
    @SerializedName("campaign")
    var campaign: CampaignRequest = CampaignRequest()
)
