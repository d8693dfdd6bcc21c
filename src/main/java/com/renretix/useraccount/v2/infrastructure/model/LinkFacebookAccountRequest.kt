/*
 * Gson request body that sends a phone token, email, Facebook token and country id together; if
 * callers omit campaign, it defaults to a new CampaignRequest().
 */
package com.renretix.useraccount.v2.infrastructure.model

import com.google.gson.annotations.SerializedName

data class LinkFacebookAccountRequest(
    @SerializedName("phone_token") var phoneToken: String,
    @SerializedName("email") var email: String,
    @SerializedName("facebook_token") var facebookToken: String,
    @SerializedName("country_id") var countryId: Long,
    @SerializedName("campaign") var campaign: CampaignRequest = CampaignRequest()
)
