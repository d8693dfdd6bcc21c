/*
 * Open, mutable search-tracking event filled by chained setters: each add or is method assigns one
 * field and returns this same instance, so calls can be chained in any order. Calling a setter
 * again overwrites the earlier value. Fields not set keep their defaults: empty strings, false
 * flags, zero quantity, and -1 for the shop id.
 */
package com.renretix.shopdetail.tracking

import com.renretix.models.extensions.empty

open class SearchEvent {
    /**
     * -1 marks that addShopId has not been called.
     */
    var shopId = -1L
    var shopItemsQuantity: Int = 0
    var searchIsOrganic = false
    var menuSection = String.empty()
    var productCategory = String.empty()
    /**
     * Kept as a string, so a numeric index must be converted before addProductCategoryIndex.
     */
    var productCategoryIndex = String.empty()
    var productSearched = String.empty()
    var productsSuggested = String.empty()
    var productSortingSelected = String.empty()
    var isSuggested = false
    var recentSearch = String.empty()

    fun addMenuSection(value: String): SearchEvent {
        this.menuSection = value
        return this
    }

    fun addProductCategory(value: String): SearchEvent {
        this.productCategory = value
        return this
    }

    fun addProductCategoryIndex(value: String): SearchEvent {
        this.productCategoryIndex = value
        return this
    }

    fun addProductSearched(value: String): SearchEvent {
        this.productSearched = value
        return this
    }

    fun addProductSortingSelected(value: String): SearchEvent {
        this.productSortingSelected = value
        return this
    }

    fun addProductsSuggested(value: String): SearchEvent {
        this.productsSuggested = value
        return this
    }

    fun addRecentSearch(value: String): SearchEvent {
        this.recentSearch = value
        return this
    }

    fun addShopId(shopId: Long): SearchEvent {
        this.shopId = shopId
        return this
    }

    fun addShopItemsQuantity(value: Int): SearchEvent {
        this.shopItemsQuantity = value
        return this
    }

    /**
     * Sets the searchIsOrganic field despite the is prefix.
     */
    fun isSearchIsOrganic(value: Boolean): SearchEvent {
        this.searchIsOrganic = value
        return this
    }

    /**
     * Kotlin tells this function apart from the isSuggested property by its Boolean argument; the
     * body assigns the property.
     */
    fun isSuggested(value: Boolean): SearchEvent {
        this.isSuggested = value
        return this
    }
}
