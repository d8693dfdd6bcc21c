/*
 * Builds and sends analytics events for the shop detail screen. Each public method creates a
 * TrackingEvent for one ShopDetailEventNames value, adds fields from its argument under
 * ShopDetailEventParam keys through chained addParam calls, and ends with send(). Missing values
 * are mostly replaced with the placeholder "(not set)". shopDetailLoaded is the largest path: it
 * also reads the shared message map in ShownMessagesTracking and calls the private helpers
 * getCuisine and getBusinessTypeString, plus the df number formatter.
 */
package com.renretix.shopdetail.tracking

import com.renretix.handlers.gtmtracking.gtmhandlers.GetCommonVariable
import com.renretix.models.extensions.comma
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.isNull
import com.renretix.models.models.shopping.Shop
import com.renretix.shopdetail.navigationsection.NavigationSection
import com.renretix.shopdetail.navigationsection.NavigationSectionType
import com.renretix.shopdetail.tracking.atributte.ShopDetailEventNames
import com.renretix.shopdetail.tracking.atributte.ShopDetailEventParam
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object ShopDetailTrackingHandler {
    /**
     * Appended to a business type id for dark stores; the leading comma separates it from the id.
     */
    private const val DARKSTORES = ",darkstore"
    /**
     * Click location sent by menuSectionClicked; menuSectionSearch sends "(not set)" instead.
     */
    private var DEFAULT_CLICK_LOCATION = "click"
    /**
     * Formats the average rating with one or two decimals and a dot separator whatever the device
     * locale, e.g. 4.567 becomes "4.57" and 4.0 becomes "4.0".
     */
    private val df = DecimalFormat("#.0#", DecimalFormatSymbols(Locale.US))
    /**
     * Sends the branded-banner-loaded event. A null shop gives "(not set)" for id, name and
     * business type. A null branded list sends an empty string, since joinToString on an empty
     * list returns "". Otherwise the section names are joined with the separator from
     * String.comma().
     */
    @JvmStatic
    fun brandedShelvesLoaded(brandedShelveEvent: BrandedShelveEvent) {
        TrackingEvent(ShopDetailEventNames.BRANDED_BANNER_LOADED)
            .addParam(ShopDetailEventParam.SHOP_ID, brandedShelveEvent.shop?.id ?: "(not set)")
            .addParam(ShopDetailEventParam.SHOP_NAME, brandedShelveEvent.shop?.name ?: "(not set)")
            .addParam(ShopDetailEventParam.BUSINESS_TYPE, brandedShelveEvent.shop?.businessType?.name ?: "(not set)")
            .addParam(ShopDetailEventParam.CURRENCY_CODE, brandedShelveEvent.currency)
            .addParam(ShopDetailEventParam.BRANDED_BANNER_INFO, brandedShelveEvent.branded.orEmpty().joinToString(
                    String.comma()) { it.sectionName })
            .send()
    }

    /**
     * Returns the shop's businessTypeId, with ",darkstore" appended when isDarkstore is true (an
     * id X becomes "X,darkstore"). It returns String.empty() when the event has no shop.
     * shopDetailLoaded uses the result for BUSINESS_TYPE.
     */
    @JvmStatic
    fun getBusinessTypeString(data: ShopDetailLoadedEvent): String {
        return data.shop?.let { shop ->
            if (shop.isDarkstore) {
                shop.businessTypeId + DARKSTORES
            } else {
                shop.businessTypeId
            }
        } ?: String.empty()
    }

    /**
     * Builds "[first, second, third, businessCategoryId]" from up to three categories,
     * or "[businessCategoryId]" when the shop has no categories.
     */
    private fun getCuisine(shop: Shop): String {
        // Stays "(not set)" only when the shop has neither categories nor a businessCategoryId.
        var cuisine = "(not set)"
        // Any exception prints its stack trace, and the method returns whatever cuisine held at
        // that moment, which may be a partly built string without the closing bracket.
        try {
            if (shop.categoriesObject != null && shop.categoriesObject.size > 0) {
                cuisine = "["
                // Reads at most the first three categories and stops at the first missing index.
                // ", " is appended after indices 0 and 1 only when a next category exists.
                for (i in 0..2) {
                    if (shop.categoriesObject.size > i) {
                        val categories = shop.categoriesObject[i]
                        val tempCat = categories.name.toString()
                        cuisine += tempCat

                        if (i < 2 && shop.categoriesObject.size > i + 1) cuisine += ", "
                    } else {
                        break
                    }
                }
                // Example: categories A, B, C, D with businessCategoryId 7 give "[A, B, C" after
                // the loop and "[A, B, C, 7]" after this step; one category A with no id gives
                // "[A]".
                if (shop.businessCategoryId != null) cuisine = cuisine + ", " + shop.businessCategoryId
                cuisine = "$cuisine]"
            } else {
                if (shop.businessCategoryId != null) cuisine = "[" + shop.businessCategoryId + "]"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cuisine
    }

    /**
     * Sends the category click with the section's position and title; a null title becomes "(not
     * set)".
     */
    @JvmStatic
    fun menuSectionClicked(navigationSection: NavigationSection) {
        TrackingEvent(ShopDetailEventNames.PRODUCT_CATEGORY_CLICKED)
            .addParam(ShopDetailEventParam.PRODUCT_CATEGORY_INDEX, navigationSection.positionInNavigationSection)
            .addParam(ShopDetailEventParam.PRODUCT_CATEGORY, navigationSection.title ?: "(not set)")
            .addParam(ShopDetailEventParam.CLICK_LOCATION, DEFAULT_CLICK_LOCATION)
            .send()
    }

    /**
     * Reports a search entry under the same category-clicked event, using
     * NavigationSectionType.SEARCH as the category and placeholders for index and click location.
     */
    @JvmStatic
    fun menuSectionSearch() {
        TrackingEvent(ShopDetailEventNames.PRODUCT_CATEGORY_CLICKED)
            .addParam(ShopDetailEventParam.PRODUCT_CATEGORY_INDEX, "(not set)")
            .addParam(ShopDetailEventParam.PRODUCT_CATEGORY, NavigationSectionType.SEARCH)
            .addParam(ShopDetailEventParam.CLICK_LOCATION, "(not set)")
            .send()
    }

    /**
     * Sends the failed-search event; recentSearch must be non-null or !! throws before send().
     * Unlike productSearchSuccess, it reports the suggested products instead of the selected
     * sorting.
     */
    @JvmStatic
    fun productSearchFailed(event: SearchEvent) {
        TrackingEvent(ShopDetailEventNames.PRODUCT_SEARCH_FAILED)
            .addParam(ShopDetailEventParam.SHOP_ID, event.shopId)
            .addParam(ShopDetailEventParam.MENU_SECTION, event.menuSection)
            .addParam(ShopDetailEventParam.PRODUCT_SEARCHED, event.productSearched)
            .addParam(ShopDetailEventParam.IS_SUGGESTED, event.isSuggested)
            .addParam(ShopDetailEventParam.SEARCH_IS_ORGANIC, event.searchIsOrganic)
            .addParam(ShopDetailEventParam.SHOP_ITEMS_QUANTITY, event.shopItemsQuantity)
            .addParam(ShopDetailEventParam.PRODUCT_CATEGORY, event.productCategory)
            .addParam(ShopDetailEventParam.PRODUCT_CATEGORY_INDEX, event.productCategoryIndex)
            .addParam(ShopDetailEventParam.PRODUCT_SUGGESTED, event.productsSuggested)
            .addParam(ShopDetailEventParam.RECENT_SEARCH, event.recentSearch!!)
            .send()
    }

    /**
     * Takes the same parameters as productSearchFailed, except that PRODUCT_SORTING_SELECTED
     * replaces PRODUCT_SUGGESTED; recentSearch must likewise be non-null.
     */
    @JvmStatic
    fun productSearchSuccess(event: SearchEvent) {
        TrackingEvent(ShopDetailEventNames.PRODUCT_SEARCH_SUCCESS)
            .addParam(ShopDetailEventParam.SHOP_ID, event.shopId)
            .addParam(ShopDetailEventParam.MENU_SECTION, event.menuSection)
            .addParam(ShopDetailEventParam.PRODUCT_SEARCHED, event.productSearched)
            .addParam(ShopDetailEventParam.SHOP_ITEMS_QUANTITY, event.shopItemsQuantity)
            .addParam(ShopDetailEventParam.IS_SUGGESTED, event.isSuggested)
            .addParam(ShopDetailEventParam.SEARCH_IS_ORGANIC, event.searchIsOrganic)
            .addParam(ShopDetailEventParam.PRODUCT_CATEGORY, event.productCategory)
            .addParam(ShopDetailEventParam.PRODUCT_CATEGORY_INDEX, event.productCategoryIndex)
            .addParam(ShopDetailEventParam.PRODUCT_SORTING_SELECTED, event.productSortingSelected)
            .addParam(ShopDetailEventParam.RECENT_SEARCH, event.recentSearch!!)
            .send()
    }

    /**
     * Sends the shop-details-loaded event from one ShopDetailLoadedEvent. Notifications come from
     * the shared ShownMessagesTracking.messagesForTracking map, so messages must be recorded there
     * before this call to be reported. Values built with toString() on a nullable chain, such as
     * SHOP_ID, SHOP_RATING_QUALITY or SHOP_DELIVERY_FEE, send the text "null" when the shop is
     * missing.
     */
    @JvmStatic
    fun shopDetailLoaded(data: ShopDetailLoadedEvent) {
        // SHOP_OPEN is true only when opened equals 1, so a missing shop reports false.
        // AVG_VENDOR_RATING goes through df, and SHOP_MAIN_CUISINE through getCuisine.
        // CUISINE_MAIN falls back to an empty string, and SHOP_STATUS falls back to "(not set)"
        // when there is no shop. SHOP_AMOUNT_STAMPS is "(not set)" when either stamps or userHash
        // passes isNull; the non-short-circuit or evaluates both checks.
        TrackingEvent(ShopDetailEventNames.SHOP_DETAILS_LOADED)
            .addParam(ShopDetailEventParam.SHOP_DETAILS_NOTIFICATIONS, ShownMessagesTracking.messagesForTracking.asTrackingString())
            .addParam(ShopDetailEventParam.SHOP_ITEMS_QUANTITY, data.shopItemsQuantity ?: "(not set)")
            .addParam(ShopDetailEventParam.SHOP_RECOMMENDED_DISHES_QUANTITY, data.recommendedDishesQuantity?.products?.size ?: "(not set)")
            .addParam(ShopDetailEventParam.CHANNEL, data.channelName ?: "(not set)")
            .addParam(ShopDetailEventParam.SHOP_ITEMS_QUANTITY, data.shopItemsQuantity ?: "(not set)")
            .addParam(ShopDetailEventParam.SHOP_RECOMMENDED_DISHES_QUANTITY, data.recommendedDishesQuantity?.products?.size ?: "(not set)")
            .addParam(ShopDetailEventParam.SHOP_DISCOUNT, data.shop?.discount ?: "(not set)")
            .addParam(ShopDetailEventParam.ORIGIN, data.origin ?: "(not set)")
            .addParam(ShopDetailEventParam.SHOP_PRODUCT_LIMIT_QUANTITY, data.shop?.maxProductQuantity ?: "(not set)")
            .addParam(ShopDetailEventParam.SHOP_ID, data.shop?.id.toString())
            .addParam(ShopDetailEventParam.SHOP_SPONSORING, data.shop?.isGoldVip.toString())
            .addParam(ShopDetailEventParam.SHOP_NAME, data.shop?.name ?: "(not set)")
            .addParam(ShopDetailEventParam.SHOP_CATEGORY_QUANTITY, data.shopCategoryQuantity ?: "(not set)")
            .addParam(ShopDetailEventParam.SHOP_RATING_QUALITY, data.shop?.generalScore.toString())
            .addParam(ShopDetailEventParam.SHOP_RATING_QUANTITY, data.shop?.validReviewsCount.toString())
            .let { it // in two halves: the synthetic-views plugin doubles its work with each link
            .addParam(ShopDetailEventParam.SHOP_OPEN, data.shop?.opened == 1)
            .addParam(ShopDetailEventParam.SHOP_MINIMUM_ORDER_VALUE, data.shop?.minDeliveryAmount.toString())
            .addParam(ShopDetailEventParam.SHOP_DELIVERY_FEE, data.shop?.shippingAmount.toString())
            .addParam(ShopDetailEventParam.HAS_POPULAR_DISHES_CAROUSEL, data.hasPopularDishesCarousel.toString())
            .addParam(ShopDetailEventParam.AVG_VENDOR_RATING, data.shop?.avgRating?.toDouble()?.let { df.format(it) } ?: "(not set)")
            .addParam(ShopDetailEventParam.VENDOR_REVIEWS, data.shop?.validReviewsCount.toString())
            .addParam(ShopDetailEventParam.SHOP_MAIN_CUISINE, data.shop?.let(::getCuisine) ?: "(not set)")
            .addParam(ShopDetailEventParam.SHOP_HAS_VOUCHERS, data.shopHasVouchers.toString())
            .addParam(ShopDetailEventParam.CUISINE_MAIN, data.cuisineMain ?: "")
            .addParam(ShopDetailEventParam.BUSINESS_TYPE, getBusinessTypeString(data))
            .addParam(ShopDetailEventParam.SHOP_LAYOUT, data.shopLayout?.type ?: "(not set)")
            .addParam(ShopDetailEventParam.SHOP_STATUS, if (data.shop != null) GetCommonVariable.getRestaurantStatus(data.shop) else "(not set)")
            .addParam(ShopDetailEventParam.DEEPLINK, data.session?.deepLink?.completeUrl ?: "(not set)")
            .addParam(ShopDetailEventParam.SHOP_AMOUNT_STAMPS, if(data.shop?.stamps.isNull() or data.session?.userHash.isNull()) {"(not set)"} else {data.shop?.stamps?.has.toString() })
            .addParam(ShopDetailEventParam.DELIVERY_PROVIDER, data.deliveryProvider ?: "(not set)")
            .send() }
    }
}
