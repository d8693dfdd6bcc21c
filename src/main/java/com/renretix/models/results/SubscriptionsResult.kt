/*
 * Lists program subscription results together with the country banner URL sent in the same
 * response.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName

data class SubscriptionsResult(
    @SerializedName("subscriptions")
    val subscriptions: List<ProgramSubscriptionResult>,
    @SerializedName("countryBanner")
    val countryBannerUrl: String
) : WSResult()
