/*
 * Carries eleven nullable string fields that describe a failed product search, covering the shop,
 * the menu section, suggestions and recent searches. Each with-method of the nested Builder stores
 * one value and returns the same builder through apply, so calls can be chained in any order.
 * build() copies the current values into a new model and can be called again after further
 * changes. Fields that are never set stay null.
 */
package com.renretix.detail.entities.tracking

/**
 * Unlike the click and loaded models, this is a data class, so instances get value-based equals,
 * hashCode, toString and copy.
 */
data class ProductSearchFailedTrackingModel(
    val shopId: String? = null,
    val menuSection: String? = null,
    val productSearched: String? = null,
    val shopItemsQuantity: String? = null,
    val isSuggested: String? = null,
    val searchIsOrganic: String? = null,
    val productCategory: String? = null,
    val productCategoryIndex: String? = null,
    val productsSuggested: String? = null,
    val recentSearch: String? = null,
    val businessType: String? = null
) {

    class Builder {
        private var shopId: String? = null
        private var menuSection: String? = null
        private var productSearched: String? = null
        private var shopItemsQuantity: String? = null
        private var isSuggested: String? = null
        private var searchIsOrganic: String? = null
        private var productCategory: String? = null
        private var productCategoryIndex: String? = null
        private var productsSuggested: String? = null
        private var recentSearch: String? = null
        private var businessType: String? = null
        fun withShopId(shopId: String?) = apply { this.shopId = shopId }
        fun withMenuSection(menuSection: String?) = apply { this.menuSection = menuSection }
        fun withProductSearched(productSearched: String?) =
            apply { this.productSearched = productSearched }

        /**
         * Counts, flags and indexes such as this quantity are kept as strings, so nothing here
         * checks that they are numeric or boolean.
         */
        fun withShopItemsQuantity(quantity: String?) =
            apply { this.shopItemsQuantity = quantity }

        fun withIsSuggested(isSuggested: String?) = apply { this.isSuggested = isSuggested }
        fun withSearchIsOrganic(searchIsOrganic: String?) =
            apply { this.searchIsOrganic = searchIsOrganic }

        fun withProductCategory(category: String?) = apply { this.productCategory = category }
        fun withProductCategoryIndex(index: String?) = apply { this.productCategoryIndex = index }
        fun withProductsSuggested(productsSuggested: String?) =
            apply { this.productsSuggested = productsSuggested }

        fun withRecentSearch(recentSearch: String?) = apply { this.recentSearch = recentSearch }
        fun withBusinessType(businessType: String?) = apply { this.businessType = businessType }
        /**
         * Arguments are passed by position, so their order must match the constructor's parameter
         * order. Because every field is String?, swapping two of them would still compile and
         * would silently mix up the fields.
         */
        fun build() = ProductSearchFailedTrackingModel(
            shopId, menuSection, productSearched, shopItemsQuantity,
            isSuggested, searchIsOrganic, productCategory, productCategoryIndex,
            productsSuggested,  recentSearch, businessType
        )
    }
}
