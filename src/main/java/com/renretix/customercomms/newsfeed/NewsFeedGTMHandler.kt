/*
 * Builds analytics payloads for news feed events and hands them to pushData. One payload is for a
 * clicked banner and one for a loaded feed. The loaded feed's mixed list of category and banner
 * items is summarised into per-category banner counts and a list of viewed banners. Each send
 * method catches any exception and passes it to logException with the same event, so tracking
 * failures never reach the caller.
 */
package com.renretix.customercomms.newsfeed

import com.renretix.handlers.gtmtracking.gtmhandlers.BaseGTMHandler
import com.renretix.handlers.gtmtracking.newsfeed.NewsfeedTrackingEnum
import com.renretix.models.models.newsfeed.NewsFeedBanner
import com.renretix.tracking.core.Events

class NewsFeedGTMHandler : BaseGTMHandler() {

    fun sendNewsFeedBannerClicked(newsFeedBanner: NewsFeedBanner) {
        try {
            val trackingMap = mutableMapOf<String, Any?>()
            trackingMap[NewsfeedTrackingEnum.VAR_PROMOTION_POSITION.value] = newsFeedBanner.bannerIndex
            trackingMap[NewsfeedTrackingEnum.VAR_PROMOTION_CATEGORY.value] = newsFeedBanner.category.id
            trackingMap[NewsfeedTrackingEnum.VAR_PROMOTION_CATEGORY_INDEX.value] = newsFeedBanner.categoryIndex
            trackingMap[NewsfeedTrackingEnum.VAR_DEEPLINK.value] = newsFeedBanner.deepLink
            pushData(trackingMap, Events.NEWSFEED_CLICKED)
        } catch (exception: Exception) {
            logException(exception, Events.NEWSFEED_CLICKED)
        }
    }

    fun sendNewsFeedLoaded(newsFeedItemsList: List<Any?>, isFromDeeplink: Boolean) {
        try {
            val trackingMap = mutableMapOf<String, Any?>()
            trackingMap[NewsfeedTrackingEnum.VAR_NEW_NOTIFICATION.value] = "(not set)"
            trackingMap[NewsfeedTrackingEnum.VAR_PROMOTION_LIST.value] = getPromotions(newsFeedItemsList)
            trackingMap[NewsfeedTrackingEnum.VAR_PROMOTIONS_INFO.value] = getPromotionsInfo(newsFeedItemsList)
            trackingMap[NewsfeedTrackingEnum.VAR_PROMOTION_ORIGIN.value] = if (isFromDeeplink) "deeplink" else "organic"
            pushData(trackingMap, Events.NEWSFEED_LOADED)
        } catch (exception: Exception) {
            logException(exception, Events.NEWSFEED_LOADED)
        }
    }

    // Builds "categoryId,bannerCount|" for every category in list order
    private fun getPromotions(newsFeedItemsList: List<Any?>): String {
        val stringBuilder = StringBuilder()
        val listWithCategories = mutableMapOf<String?, Int?>()
        // Counting relies on each category row coming before its banners. A category row sets its
        // count to 0 and each later banner adds one. A banner whose category has not appeared yet
        // gets null, which is appended as "null". A repeated category resets its count but keeps
        // its first position. Example: category A, two A banners, category B gives "A,2|B,0|".
        newsFeedItemsList.forEach { item ->
            when (item) {
                is NewsFeedCategoryModel -> listWithCategories[item.categoryId] = 0
                is NewsFeedBanner -> listWithCategories[item.category.id] = listWithCategories[item.category.id]?.inc()
            }
        }
        val listWithCategoryIds = listWithCategories.keys.toList()
        // Keys and values come from the same insertion-ordered map, so the same index pairs each
        // id with its count.
        val listWithBannersInCategory = listWithCategories.values.toList()
        listWithCategoryIds.forEachIndexed { index, item ->
            stringBuilder.append(item)
                .append(",")
                .append(listWithBannersInCategory[index])
                .append("|")
        }
        return stringBuilder.toString()
    }

    private fun getPromotionsInfo(newsFeedItemsList: List<Any?>): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("[")
        newsFeedItemsList.forEach { item ->
            when (item) {
                is NewsFeedBanner -> {
                    // Only banners flagged as viewed are listed; category rows and other items are
                    // skipped.
                    if (item.viewed) {
                        // The builder holds only "[" (length 1) until the first entry is added and
                        // is longer than MIN_ITEMS afterwards. So a comma goes before every entry
                        // but the first, giving ["d1|c|0|1","d2|c|0|2"] for two viewed banners.
                        if(stringBuilder.length > MIN_ITEMS) stringBuilder.append(",")
                        stringBuilder.append('"')
                            .append(item.deepLink)
                            .append("|")
                            .append(item.category.id)
                            .append("|")
                            .append(item.categoryIndex)
                            .append("|")
                            .append(item.bannerIndex)
                            .append('"')
                    }
                }
                else -> Unit
            }
        }
        stringBuilder.append("]")
        return stringBuilder.toString()
    }

    companion object {
        const val MIN_ITEMS = 2
    }
}
