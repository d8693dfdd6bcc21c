/*
 * Gives each tracking property the key string that TrackingEvent.addParam passes to
 * Event.addProperty, where a value of any type is attached under it.
 */
package com.renretix.shopdetail.tracking.atributte

internal enum class ShopDetailEventParam(val param: String) {

    SHOP_ID("shopId"),
    MENU_SECTION("menuSection"),
    PRODUCT_SEARCHED("productSearched"),
    SHOP_ITEMS_QUANTITY("shopItemsQuantity"),
    SHOP_DETAILS_NOTIFICATIONS("shopDetailsNotifications"),
    IS_SUGGESTED("isSuggested"),
    SEARCH_IS_ORGANIC("searchIsOrganic"),
    PRODUCT_CATEGORY("productCategory"),
    PRODUCT_CATEGORY_INDEX("productCategoryIndex"),
    PRODUCT_SORTING_SELECTED("productSortingSelected"),
    RECENT_SEARCH("recentSearch"),
    PRODUCT_SUGGESTED("productSuggested"),
    CLICK_LOCATION("clickLocation"),
    SHOP_NAME("shopName"),
    BUSINESS_TYPE("businessType"),
    CURRENCY_CODE("currencyCode"),
    BRANDED_SHELVE_INFO("brandedShelveInfo"),
    /**
     * The key is sent as the string, not the constant name, so this event reports it as plural
     * brandedBannersInfo.
     */
    BRANDED_BANNER_INFO("brandedBannersInfo"),
    SHOP_RECOMMENDED_DISHES_QUANTITY("shopRecommendedDishesQuantity"),
    CHANNEL("channel"),
    SHOP_DISCOUNT("shopDiscount"),
    ORIGIN("origin"),
    SHOP_PRODUCT_LIMIT_QUANTITY("shopProductLimitQuantity"),
    SHOP_SPONSORING("shopSponsoring"),
    SHOP_CATEGORY_QUANTITY("shopCategoryQuantity"),
    SHOP_RATING_QUALITY("shopRatingQuality"),
    SHOP_RATING_QUANTITY("shopRatingQuantity"),
    SHOP_OPEN("shopOpen"),
    SHOP_MINIMUM_ORDER_VALUE("shopMinimumOrderValue"),
    SHOP_DELIVERY_FEE("shopDeliveryFee"),
    HAS_POPULAR_DISHES_CAROUSEL("hasPopularDishesCarousel"),
    /**
     * These two keys are snake_case while the rest are camelCase, and renaming either changes the
     * key that is reported.
     */
    AVG_VENDOR_RATING("avg_vendor_rating"),
    VENDOR_REVIEWS("vendor_reviews"),
    SHOP_MAIN_CUISINE("shopMainCuisine"),
    SHOP_HAS_VOUCHERS("shopHasVouchers"),
    /**
     * This is a separate key from SHOP_MAIN_CUISINE, so the two are reported under different
     * names.
     */
    CUISINE_MAIN("cuisineMain"),
    SHOP_LAYOUT("shopLayout"),
    SHOP_STATUS("shopStatus"),
    DEEPLINK("deeplink"),
    SHOP_AMOUNT_STAMPS("shopAmountStamps"),
    DELIVERY_PROVIDER("deliveryProvider")

}
