/*
 * Declares the tracking calls for the shelve detail flow: cart and category taps, product taps,
 * search clicks, loads, successes and failures, section detail loads and updates, paging, tagged
 * products, toasts and view-all taps. Callers pass raw values, and ShelveDetailTrackingManagerImpl
 * turns them into strings, adds fixed fields and sends one event per call.
 */
package com.renretix.detail.businesslogic.tracking.manager

import com.renretix.detail.entities.ui.ProductUiModel
import com.renretix.detail.entities.ui.shelve.LocalSuggestionUiModel
import com.renretix.models.enums.ProductClickedSection
import com.renretix.models.models.shopping.Shop

interface ShelveDetailTrackingManager {
    fun trackCartClicked(shopId: String, productClickedSection: ProductClickedSection)
    /**
     * Both values are sent unchanged, so the index must already be text here.
     */
    fun trackProductCategoryClicked(
        productCategory: String,
        productCategoryIndex: String
    )

    /**
     * Boolean flags are sent as "true" or "false". The category index is looked up by the
     * product's section name in shop.sections.
     */
    fun trackProductClicked(
        shop: Shop,
        productModel: ProductUiModel,
        productClickedSection: ProductClickedSection,
        upsellingItem: Boolean,
        sectionHasPhoto: Boolean,
        searchIsSuggested: Boolean,
        searchIsOrganic: Boolean,
        productSearched: String
    )

    fun trackProductSearchClicked(
        shopId: String,
        isDarkStore: Boolean,
        businessType: String,
        sectionName: String
    )

    /**
     * A null suggestedResult sends an empty recent search. A null or empty productsSuggested sends
     * "(not set)".
     */
    fun trackProductSearchFailed(
        shopId: String,
        isDarkStore: Boolean,
        businessType: String,
        sectionName: String,
        shopItemsQuantity: Int,
        productCategoryIndex: Int,
        productSearched: String,
        searchIsSuggested: Boolean,
        searchIsOrganic: Boolean,
        productSection: ProductClickedSection,
        suggestedResult: LocalSuggestionUiModel?,
        productsSuggested: List<ProductUiModel>?
    )

    /**
     * The suggested list is sent joined with ", ", and organic is sent as text.
     */
    fun trackProductSearchLoaded(
        shopId: String,
        isDarkStore: Boolean,
        businessType: String,
        suggestedSearchList: List<String>,
        organic: Boolean
    )

    fun trackProductSearchSuccess(
        shopId: String,
        isDarkStore: Boolean,
        businessType: String,
        sectionName: String,
        shopItemsQuantity: Int,
        sectionDetailOrigin: String,
        productCategoryIndex: Int,
        productSearched: String,
        searchIsSuggested: Boolean,
        searchIsOrganic: Boolean,
        selectedSorting: String,
        productSection: ProductClickedSection,
        suggestedResult: LocalSuggestionUiModel?
    )

    fun trackSectionDetailClicked(
        shopId: String,
        businessType: String,
        categoryId: String,
        productCategory: String,
        productCategoryIndex: String
    )

    /**
     * shopItemsQuantity is a String here but an Int in the search methods.
     */
    fun trackSectionDetailsLoaded(
        shopId: String,
        categoryId: String,
        isDarkStore: Boolean,
        businessType: String,
        sectionName: String,
        shopItemsQuantity: String,
        sectionDetailOrigin: String,
        productCategoryIndex: Int
    )

    /**
     * Sent under the product_sorted event name rather than a section event.
     */
    fun trackSectionDetailsUpdated(
        shopId: String,
        sectionName: String,
        shopItemsQuantity: String,
        sectionDetailOrigin: String,
        productCategoryIndex: Int,
        searchQuery: String,
        selectedSorting: String
    )

    /**
     * listCount and serverCount are sent together as one pagination value, such as "20,135".
     */
    fun trackShopDetailsExpandedPaging(
        shop: Shop,
        productClickedSection: ProductClickedSection,
        textSearched: String,
        listCount: Int,
        serverCount: Int,
        pageSize: Int,
        currentPage: Int
    )

    /**
     * The ids are packed, together with their count, into one listed-info string.
     */
    fun trackTaggedProductLoaded(
        shopId: String,
        shopName: String,
        origin: String,
        menuProductsIds: List<Long>
    )

    fun trackToastShown(toastType: String, screenName: String)
    /**
     * When isDarkStore is true, the business type gets a darkstore suffix.
     */
    fun trackViewAllClicked(isDarkStore: Boolean, categoryId: String, businessType: String)
}
