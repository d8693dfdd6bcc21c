package com.renretix.home.tracking.attribute

/**
 * The properties of the shop list's events, each under the key it is sent with.
 */
enum class ShopListEventParam(val nameOfParam: String) {
    ACTION("action"),
    CATEGORY_ID("categoryId"),
    CATEGORY_NAME("categoryName"),
    CATEGORY_POSITION("categoryPosition"),
    SHOP_FILTERING_SELECTED("shopFilteringSelected"),
    SHOP_LIST_BUSINESS_TYPE("shopListBusinessType"),
    SWIMLANE_LENGTH("swimlaneLength"),
    SWIMLANE_POSITION("swimlanePosition"),
    SWIMLANE_TITLE("swimlaneTitle"),
    SWIMLANE_VIEW("swimlaneView"),
    ORIGIN("origin"),
    SHOP_MAIN_CUISINE("shopMainCuisine"),
    SHOP_DELIVERY_TIME("shopDeliveryTime"),
    DELIVERY_PROVIDER("deliveryProvider"),
    SHOP_ID("shopId"),
    SHOP_NAME("shopName"),
    SHOP_STATUS("shopStatus")
}
