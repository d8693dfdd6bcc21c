/*
 * Forwards shop-detail analytics to ShopDetailTrackingHandler and catches any NullPointerException
 * from building or sending an event, printing its stack trace so the caller's flow goes on. The
 * instance methods forward menu-section clicks and searches. The companion methods build a
 * SearchEvent through the shared private getSearchTrackEvent, add one extra field (suggested
 * products on failure, sorting on success) and pass it to the handler.
 */
package com.renretix.shopdetail

import com.renretix.listadapters.items.RestaurantMenuItem
import com.renretix.models.enums.ProductClickedSection
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.shop.MenuSection
import com.renretix.shopdetail.extension.ShopDetailExtension
import com.renretix.shopdetail.navigationsection.NavigationSection
import com.renretix.shopdetail.tracking.SearchEvent
import com.renretix.shopdetail.tracking.ShopDetailTrackingHandler
import javax.inject.Inject

internal class ShopDetailTrackingHelper @Inject constructor() {

    fun menuSectionClick(navigationSection: NavigationSection) {
        // Only NullPointerException is caught here; any other exception from the handler still
        // reaches the caller.
        try {
            ShopDetailTrackingHandler.menuSectionClicked(navigationSection)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    fun menuSectionSearch() {
        try {
            ShopDetailTrackingHandler.menuSectionSearch()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Private builder with no catch of its own; both callers wrap it in a try that catches the
         * NullPointerException it can raise.
         */
        private fun getSearchTrackEvent(
            searchFailedString: String,
            productSection: ProductClickedSection,
            section: MenuSection?,
            shop: Shop,
            isSuggested: Boolean,
            isOrganic: Boolean,
            shopItemsQuantity: Int,
        ): SearchEvent {
            // The section may be null; the extension returns the name used for both the category
            // and, with the shop, its position.
            val trackingName: String = ShopDetailExtension.getTrackingName(section)
            val trackingSectionPosition: String = ShopDetailExtension.getTrackingSectionPosition(shop, section)

            // shop.id!! throws when the shop has no id, so the caller's catch drops the whole
            // event and nothing is sent.
            return SearchEvent().addShopId(shop.id!!)
                .addMenuSection(productSection.value)
                .addProductCategory(trackingName)
                .addShopItemsQuantity(shopItemsQuantity)
                .addProductSearched(searchFailedString)
                .isSuggested(isSuggested)
                .isSearchIsOrganic(isOrganic)
                .addProductCategoryIndex(trackingSectionPosition)
        }

        @JvmStatic
        fun productSearchFailed(
            searchFailedString: String,
            shopItemsQuantity: Int,
            productSection: ProductClickedSection,
            section: MenuSection?,
            shop: Shop,
            isSuggested: Boolean,
            isOrganic: Boolean,
            productsSuggested: List<RestaurantMenuItem>
        ) {
            try {
                val searchTrackEvent: SearchEvent = getSearchTrackEvent(
                        searchFailedString, productSection, section, shop, isSuggested,
                        isOrganic, shopItemsQuantity
                )
                // Added after the shared fields, so only failed-search events carry the suggested
                // products.
                searchTrackEvent.addProductsSuggested(ShopDetailExtension.getTrackFiledProductSuggestedSearch(productsSuggested))
                ShopDetailTrackingHandler.productSearchFailed(searchTrackEvent)
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun productSearchSuccess(
            searchFailedString: String,
            productSection: ProductClickedSection,
            section: MenuSection?,
            shop: Shop,
            isSuggested: Boolean,
            isOrganic: Boolean,
            shopItemsQuantity: Int,
            sortingSelected: String?
        ) {
            try {
                val searchTrackEvent: SearchEvent = getSearchTrackEvent(
                        searchFailedString, productSection, section, shop, isSuggested,
                        isOrganic, shopItemsQuantity
                )
                // Sorting is added only when one was chosen; null leaves the field unset on the
                // event.
                sortingSelected?.let { sortingSelected ->
                    searchTrackEvent.addProductSortingSelected(ShopDetailExtension.getProductSortingSelected(sortingSelected))
                }
                // The same builder serves both outcomes, so searchFailedString is also the
                // searched text on a success event.
                ShopDetailTrackingHandler.productSearchSuccess(searchTrackEvent)
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }
}
