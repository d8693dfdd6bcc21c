/*
 * Top-level feed response, where Gson reads the JSON "data" array into newsFeedItems.
 */
package com.renretix.models.models.newsfeed

import com.google.gson.annotations.SerializedName

data class NewsFeedResponse(@SerializedName("data")var newsFeedItems: List<NewsFeedItem> = ArrayList())
