/*
 * Lists the kinds of deep link the app tells apart; the constants carry no data, so only their
 * name and ordinal identify them.
 */
package com.renretix.models.models.deeplinks

enum class DeepLinkType ( ) {
    DEEP_LINK_RESULTS,
    DEEPLINK_BASIC_RESULTS,
    DEEPLINK_FILTER_RESULTS,
    DEEPLINK_CHAIN,
    DEEPLINK_FOOD,
    DEEPLINK_FEEDBACK,
    DEEPLINK_CATEGORY_FOOD,
    DEEPLINK_RESTAURANT_MENU,
    DEEPLINK_MY_ORDERS,
    DEEPLINK_MY_FAVORITES,
    DEEPLINK_MY_STAMPS,
    DEEPLINK_MY_ACCOUNT,
    DEEPLINK_MY_ADDRESSES,
    DEEPLINK_DEFAULT,
    DEEPLINK_DEFERRED,
    DEEPLINK_NEWS_FEED,
    DEEPLINK_MARKETING_PRODUCT_LISTS
}
