/*
 * Gson request body shaped like the Facebook link request but sending google_token; if callers
 * omit campaign, it defaults to a new CampaignRequest().
 */
package com.renretix.useraccount.v2.infrastructure.model

import com.google.gson.annotations.SerializedName

data class LinkGoogleAccountRequest(
    @SerializedName("phone_token") var phoneToken: String,
    @SerializedName("email") var email: String,
    @SerializedName("google_token") var googleToken: String,
    @SerializedName("country_id") var countryId: Long,
    @SerializedName("campaign") var campaign: CampaignRequest = CampaignRequest()
)
