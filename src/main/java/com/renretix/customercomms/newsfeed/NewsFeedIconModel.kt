package com.renretix.customercomms.newsfeed

/**
 * What the news feed icon shows: whether the feed is on (flag and white-label configuration), the area whose
 * banner state is asked when the banner service is used, the discount icon, and the last tracked state.
 */
data class NewsFeedIconModel(
    val isNewsFeedEnable: Boolean = false,
    val isWhiteLabel: Boolean = false,
    val areaId: Long? = null,
    val useBannerService: Boolean = false,
    val useDiscountIcon: Boolean = false,
    val newsFeedOldState: String? = null
)
