/*
 * Top-level constants shared by the tracking code: event names, parameter keys and default
 * parameter values. The string values are what the events carry, so renaming a Kotlin constant
 * changes no event, but editing a value changes the name or key the event is sent with. Most keys
 * are camelCase strings, with a few exceptions below.
 */
package com.renretix.ncr_banners.businesslogic.tracking

/**
 * This string is a placeholder value for a parameter that has no data.
 */
const val NOT_SET = "not_set"
/**
 * A single pipe character for joining several values into one parameter string, for example
 * "a|b|c".
 */
const val SEPARATOR = "|"
const val LIMIT_TRACKING = -1

const val EVENT_BRANDED_BANNERS_LOADED = "branded_banners_loaded"
const val EVENT_BANNER_LOADED = "banner_loaded"
const val EVENT_BANNER_CLICKED = "banner_clicked"
const val EVENT_BRANDED_BANNER_DETAILS_LOADED = "branded_banner_details_loaded"
const val EVENT_PRODUCT_CLICKED = "product_clicked"
const val EVENT_PRODUCT_SEARCH_FAILED = "product_search_failed"
const val EVENT_PRODUCT_SEARCH_SUCCEEDED = "product_search_succeeded"
const val EVENT_PRODUCT_SEARCH_CLICKED = "product_search_clicked"
/**
 * This is an event name even though it lacks the EVENT_ prefix of its neighbours.
 */
const val TAGGED_PRODUCT_LOADED = "tagged_product_loaded"

/**
 * Keys for the screen a banner event came from, paired with DEFAULT_SCREEN_NAME and
 * DEFAULT_SCREEN_TYPE below.
 */
const val PARAM_SCREEN_NAME = "screenName"
const val PARAM_SCREEN_TYPE = "screenType"

const val PARAM_SHOP_ID = "shopId"
const val PARAM_SHOP_NAME = "shopName"
const val PARAM_SHOP_ITEM_QUANTITY = "shopItemsQuantity"
const val PARAM_SHOP_DISCOUNT = "discount"
const val PARAM_SHOP_CLOSE_PREORDER = "shopClosePreorder"
const val PARAM_SHOP_OPEN = "shopOpen"

const val PARAM_CLICK_LOCATION = "clickLocation"
const val PARAM_PRODUCTS_SUGGESTED = "productsSuggested"
const val PARAM_IS_SUGGESTED = "isSuggested"
const val PARAM_SEARCH_IS_SUGGESTED = "searchIsSuggested"
const val PARAM_SEARCH_IS_ORGANIC = "searchIsOrganic"
const val PARAM_RECENT_SEARCH = "recentSearch"
const val PARAM_ORIGIN = "origin"
const val PARAM_DEEPLINK = "deeplink"

const val PARAM_CURRENCY_CODE = "currencyCode"

const val PARAM_BUSINESS_TYPE = "businessType"
const val PARAM_HAS_DESCRIPTION = "hasDescription"
const val PARAM_SECTION_HAS_PHOTO = "sectionHasPhoto"
const val PARAM_MENU_SECTION = "menuSection"
const val PARAM_UPSELLING_ITEM = "upsellingItem"

const val PARAM_PRODUCT_CATEGORY = "productCategory"

const val PARAM_PRODUCT_NAME = "productName"
const val PARAM_PRODUCT_TAX_RATE = "productTaxRate"
const val PARAM_PRODUCT_SKU = "productSku"

const val PARAM_PRODUCT_IS_MOST_ORDERED = "productIsMostOrdered"
const val PARAM_PRODUCT_HAS_PHOTO = "productHasPhoto"
const val PARAM_PRODUCT_UNIT_PRICE = "productUnitPrice"
const val PARAM_PRODUCT_UNIT_SALE_PRICE = "productUnitSalePrice"
const val PARAM_PRODUCT_LIMIT_QUANTITY = "productLimitQuantity"
const val PARAM_PRODUCT_INDEX = "productIndex"
const val PARAM_PRODUCT_CATEGORY_INDEX = "productCategoryIndex"

/**
 * The constant name is singular, but its value "brandedBannersInfo" is plural.
 */
const val PARAM_BRANDED_BANNER_INFO = "brandedBannersInfo"
const val PARAM_BANNER_POSITION = "bannerPosition"
const val PARAM_BANNER_ORIGIN = "bannerOrigin"
const val PARAM_BANNER_ID = "bannerId"
const val PARAM_BANNER_NAME = "bannerName"
const val PARAM_BANNER_CATEGORY = "bannerCategory"
const val PARAM_BANNER_LAYOUT = "bannerLayout"
const val PARAM_BANNER_TYPE = "bannerType"

const val PARAM_PRODUCT_SEARCHED = "productSearched"

const val PARAM_PRODUCT_SORTING_SELECTED = "productSortingSelected"
/**
 * This value is snake_case, unlike the camelCase keys around it.
 */
const val PARAM_LISTED_INFO = "listed_info"

/**
 * Default values for the keys above. DEFAULT_MENU_SECTION and DEFAULT_PRODUCT_CLICK_ORIGIN hold
 * the same string but are separate constants, so each can change on its own.
 */
const val DEFAULT_BANNER_LAYOUT = "top_banner"
const val DEFAULT_BANNER_TYPE = "branded_shelve"
const val DEFAULT_BANNER_ORIGIN = "shop_menu"
const val DEFAULT_MENU_SECTION = "product_list_banner"
const val DEFAULT_PRODUCT_CLICK_ORIGIN = "product_list_banner"
/**
 * Both flags are the strings "false" and "true", not Booleans, so they are sent as text.
 */
const val DEFAULT_SEARCH_IS_SUGGESTED = "false"
const val DEFAULT_SEARCH_IS_ORGANIC = "true"
const val DEFAULT_SCREEN_NAME = "RestaurantMenu"
const val DEFAULT_SCREEN_TYPE = "shop_details"
const val DEFAULT_CLICK_LOCATION = "card"

/**
 * This value is a camelCase key, but its constant name has no PARAM_ prefix.
 */
const val DMART_CATEGORY_ID = "dmartCategoryId"
