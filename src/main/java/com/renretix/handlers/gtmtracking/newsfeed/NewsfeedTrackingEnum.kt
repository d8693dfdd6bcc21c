/*
 * Pairs each newsfeed tracking constant with the string key held in its value. The keys are
 * camelCase, and the name of a constant does not always spell its key: VAR_PROMOTIONS_INFO carries
 * "promotionInfo".
 */
package com.renretix.handlers.gtmtracking.newsfeed

enum class NewsfeedTrackingEnum(val value: String) {
    VAR_NEW_NOTIFICATION("newNotifications"),
    VAR_PROMOTION_LIST("promotionList"),
    VAR_DEEPLINK("deeplink"),
    VAR_PROMOTION_POSITION("promotionPosition"),
    VAR_PROMOTION_CATEGORY("promotionCategory"),
    VAR_PROMOTION_CATEGORY_INDEX("promotionCategoryIndex"),
    VAR_SCROLL_POSITION("scrollPosition"),

    VAR_ORIGIN("origin"),
    VAR_ECOMMERCE("ecommerce"),
    VAR_PROMO_VIEW("promoView"),

    VAR_PROMOTIONS("promotions"),
    VAR_ID("id"),
    VAR_NAME("name"),
    VAR_CREATIVE("creative"),
    VAR_POSITION("position"),
    VAR_PROMOTIONS_INFO("promotionInfo"),
    VAR_PROMOTION_ORIGIN("promotionsOrigin")
}
