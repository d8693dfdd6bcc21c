package com.renretix.models.tracking

import java.io.Serializable

/**
 * Where a newsfeed card sits (category, the category's index and the card's position in it) and
 * its deep link, for the click tracking.
 */
class NewsfeedDataTracking : Serializable {
    var promotionCategory: String? = null
    var promotionCategoryIndex: Int = 0
    var promotionPosition: Int = 0
    var deeplink: String? = null
}
