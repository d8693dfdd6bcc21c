/*
 * Maps each tracking attribute constant to its key string in attr. Callers should send attr rather
 * than the constant name, because the two don't always match in spelling: UP_SELLING_ITEM, for
 * example, maps to "upsellingItem". Entries are grouped by product, shop, cart, user and device,
 * and origin data.
 */
package com.renretix.detail.entities.tracking.attr

enum class DetailAttribute(val attr: String) {
    PRODUCT_MANDATORY_CHOICE_QUANTITY_SELECTED("productMandatoryChoiceQuantitySelected"),
    PRODUCT_OPTIONAL_CHOICE_QUANTITY_SELECTED("productOptionalChoiceQuantitySelected"),
    PRODUCT_LIMIT_QUANTITY("productLimitQuantity"),
    PRODUCT_CATEGORY_INDEX("productCategoryIndex"),
    PRODUCT_HAS_PHOTO("productHasPhoto"),
    PRODUCT_IS_MOST_ORDERED("productIsMostOrdered"),
    PRODUCT_CONFIGURATION_ERROR_QTY("productConfigurationErrorQty"),
    PRODUCT_TAX_RATE("productTaxRate"),

    PRODUCT_DETAILS("productDetails"),
    PRODUCT_SKU("productSku"),
    PRODUCT_QUANTITY("productQuantity"),
    PRODUCT_NAME("productName"),
    PRODUCT_CATEGORY("productCategory"),
    PRODUCT_UNIT_SALE_PRICE("productUnitSalePrice"),
    PRODUCT_UNIT_PRICE("productUnitPrice"),
    PRODUCT_SEARCHED("productSearched"),

    SHOP_ID("shopId"),
    BUSINESS_TYPE("businessType"),
    SHOP_NAME("shopName"),
    DISCOUNT("discount"),
    CUISINE_MAIN("cuisineMain"),
    SHOP_MAIN_CUISINE("shopMainCuisine"),
    UP_SELLING_ITEM("upsellingItem"),
    MENU_SECTION("menuSection"),
    PRICE("price"),
    POPULAR_PRODUCT("popularProduct"),
    PRESCRIPTION_PHOTO("prescriptionPhoto"),
    FEATURED_PRODUCT("featuredProduct"),

    CART_VALUE("cartValue"),
    CART_STATUS("cartStatus"),
    SUBSTITUTION_OPTION("substitutionOption"),

    /**
     * These user and device keys use snake_case, unlike the camelCase keys in every other group,
     * so they must be copied exactly as written.
     */
    USER_ID("user_id"),
    APP_VERSION("app_version"),
    DISPLAY_SIZE("display_size"),
    DEVICE_MANUFACTURER("device_manufacturer"),
    DEVICE_MODEL("device_model"),
    DEVICE("device"),

    EVENT_ORIGIN("eventOrigin"),
    SCREEN_TYPE("screenType"),
}
