/*
 * Groups a list of banners under one category.
 */
package com.renretix.models.models.newsfeed

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty

data class NewsFeedItem(var banners: List<NewsFeedBanner> = ArrayList(),
                        @SerializedName("category_id")
                        var categoryId: String = String.empty(),
                        @SerializedName("category_name")
						var categoryName: String = String.empty()
)
