/*
 * Models a news feed banner. Gson maps the snake_case keys through annotations, and the other
 * properties are matched by their own names. Unlike the loyalty models, it is not Parcelable.
 */
package com.renretix.models.models.newsfeed

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty

/**
 * Every property is a var, so callers can change fields such as viewed after parsing. Only
 * category lacks a default, so it must always be passed when the class is built in Kotlin.
 */
data class NewsFeedBanner(
    @SerializedName("campaign_id")
    var campaignId: Int = 0,
    var category: NewsFeedCategory,
    @SerializedName("deeplink")
    var deepLink: String = String.empty(),
    var image: String = String.empty(),
    var origin: String = String.empty(),
    var path: String = String.empty(),
    @SerializedName("terms_and_conditions")
    var termsAndConditions: String = String.empty(),
    var title: String = String.empty(),
    var type: String = String.empty(),
    var viewed: Boolean = false,
    var bannerIndex: Int = 0,
    var categoryIndex: Int = 0
)
