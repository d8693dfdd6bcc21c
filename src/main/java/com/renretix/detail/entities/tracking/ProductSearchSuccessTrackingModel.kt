/*
 * Collects the values of one product search event into an immutable data class of nullable
 * strings, built through a mutable Builder. Each with method stores its argument and returns the
 * same Builder, so calls chain in any order. build() copies the current values into a new model. A
 * field never set stays null, and a field set twice keeps the last value.
 */
package com.renretix.detail.entities.tracking

/**
 * Every property is a String?, including counts, indexes and flags, so numbers and yes/no values
 * arrive already as text; equality covers all eleven values.
 */
data class ProductSearchSuccessTrackingModel(
    val shopId: String? = null,
    val menuSection: String? = null,
    val productSearched: String? = null,
    val shopItemsQuantity: String? = null,
    val isSuggested: String? = null,
    val searchIsOrganic: String? = null,
    val productCategory: String? = null,
    val productCategoryIndex: String? = null,
    val productSortingSelected: String? = null,
    val recentSearch: String? = null,
    val businessType: String? = null
) {

    class Builder {

        /**
         * These fields are listed alphabetically rather than in constructor order, and each stays
         * null until its with method is called.
         */
        private var businessType: String? = null
        private var isSuggested: String? = null
        private var menuSection: String? = null
        private var productCategory: String? = null
        private var productCategoryIndex: String? = null
        private var productSearched: String? = null
        private var productSortingSelected: String? = null
        private var recentSearch: String? = null
        private var searchIsOrganic: String? = null
        private var shopId: String? = null
        private var shopItemsQuantity: String? = null

        fun build(): ProductSearchSuccessTrackingModel {
            // Arguments are positional and all share the type String?, so this list must follow
            // the constructor order; swapping two would still compile but silently put, say,
            // shopId's value into menuSection. Each call makes a new instance, so one Builder can
            // produce several models.
            return ProductSearchSuccessTrackingModel(
                shopId,
                menuSection,
                productSearched,
                shopItemsQuantity,
                isSuggested,
                searchIsOrganic,
                productCategory,
                productCategoryIndex,
                productSortingSelected,
                recentSearch,
                businessType
            )
        }

        /**
         * Passing null clears a value set earlier.
         */
        fun withBusinessType(businessType: String?): Builder {
            this.businessType = businessType
            return this
        }
        fun withIsSuggested(isSuggested: String?): Builder {
            this.isSuggested = isSuggested
            return this
        }
        fun withMenuSection(menuSection: String?): Builder {
            this.menuSection = menuSection
            return this
        }
        fun withProductCategory(productCategory: String?): Builder {
            this.productCategory = productCategory
            return this
        }
        fun withProductCategoryIndex(productCategoryIndex: String?): Builder {
            this.productCategoryIndex = productCategoryIndex
            return this
        }
        fun withProductSearched(productSearched: String?): Builder {
            this.productSearched = productSearched
            return this
        }
        fun withProductSortingSelected(productSortingSelected: String?): Builder {
            this.productSortingSelected = productSortingSelected
            return this
        }
        fun withRecentSearch(recentSearch: String?): Builder {
            this.recentSearch = recentSearch
            return this
        }
        fun withSearchIsOrganic(searchIsOrganic: String?): Builder {
            this.searchIsOrganic = searchIsOrganic
            return this
        }
        fun withShopId(shopId: String?): Builder {
            this.shopId = shopId
            return this
        }
        fun withShopItemsQuantity(shopItemsQuantity: String?): Builder {
            this.shopItemsQuantity = shopItemsQuantity
            return this
        }
    }
}
