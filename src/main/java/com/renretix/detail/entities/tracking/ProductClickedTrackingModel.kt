/*
 * Holds a flat record of optional text values describing a product, its shop and the search that
 * led to it, plus a mutable builder that fills that record step by step. Callers create a Builder,
 * chain any subset of with-calls in any order, then call build(), which copies the builder's
 * current state into a new data class instance; any value never set stays null.
 */
package com.renretix.detail.entities.tracking

/**
 * Every property is a nullable String defaulting to null, so flags, prices and indexes are carried
 * as text; as a data class, two instances holding the same values compare equal and copy() can
 * change single values later.
 */
data class ProductClickedTrackingModel(
    val productCategoryIndex: String? = null,
    val shopId: String? = null,
    val shopOpen: String? = null,
    val shopClosePreorder: String? = null,
    val shopName: String? = null,
    val productTaxRate: String? = null,
    val searchIsSuggested: String? = null,
    val searchIsOrganic: String? = null,
    val sectionHasPhoto: String? = null,
    val productLimitQuantity: String? = null,
    val productIsMostOrdered: String? = null,
    val productHasPhoto: String? = null,
    val upsellingItem: String? = null,
    val discount: String? = null,
    val hasDescription: String? = null,
    val productUnitSalePrice: String? = null,
    val productCategory: String? = null,
    val productSku: String? = null,
    val productUnitPrice: String? = null,
    val menuSection: String? = null,
    val productIndex: String? = null,
    val productSearched: String? = null,
    val productName: String? = null
) {

    /**
     * One builder can produce several models, because each build() takes a snapshot of the values
     * held at that moment, so later with-calls never alter a model already built.
     */
    class Builder {
        /**
         * Mirrors the constructor properties one to one; each starts as null, so a field the
         * caller never touches reaches the model as null.
         */
        private var productCategoryIndex: String? = null
        private var shopId: String? = null
        private var shopOpen: String? = null
        private var shopClosePreorder: String? = null
        private var shopName: String? = null
        private var productTaxRate: String? = null
        private var searchIsSuggested: String? = null
        private var searchIsOrganic: String? = null
        private var sectionHasPhoto: String? = null
        private var productLimitQuantity: String? = null
        private var productIsMostOrdered: String? = null
        private var productHasPhoto: String? = null
        private var upsellingItem: String? = null
        private var discount: String? = null
        private var hasDescription: String? = null
        private var productUnitSalePrice: String? = null
        private var productCategory: String? = null
        private var productSku: String? = null
        private var productUnitPrice: String? = null
        private var menuSection: String? = null
        private var productIndex: String? = null
        private var productSearched: String? = null
        private var productName: String? = null

        /**
         * Each with-method stores its argument and returns this same builder through apply, which
         * is what makes chained calls possible; calling one twice keeps the last value, and
         * passing null clears an earlier one.
         */
        fun withDiscount(discount: String?) = apply { this.discount = discount }

        fun withHasDescription(hasDescription: String?) = apply { this.hasDescription = hasDescription }

        fun withMenuSection(menuSection: String?) = apply { this.menuSection = menuSection }

        fun withProductCategory(productCategory: String?) = apply { this.productCategory = productCategory }

        /**
         * Setters are listed alphabetically, not in constructor order, so adding a property means
         * updating the data class, a builder field, a setter and build() separately, and none of
         * these steps is checked against the others.
         */
        fun withProductCategoryIndex(productCategoryIndex: String?) =
            apply { this.productCategoryIndex = productCategoryIndex }

        fun withProductHasPhoto(productHasPhoto: String?) = apply { this.productHasPhoto = productHasPhoto }

        fun withProductIndex(productIndex: String?) = apply { this.productIndex = productIndex }

        fun withProductIsMostOrdered(productIsMostOrdered: String?) =
            apply { this.productIsMostOrdered = productIsMostOrdered }

        fun withProductLimitQuantity(productLimitQuantity: String?) =
            apply { this.productLimitQuantity = productLimitQuantity }

        fun withProductName(productName: String?) = apply { this.productName = productName }

        fun withProductSearched(productSearched: String?) = apply { this.productSearched = productSearched }

        fun withProductSku(productSku: String?) = apply { this.productSku = productSku }

        fun withProductTaxRate(productTaxRate: String?) = apply { this.productTaxRate = productTaxRate }

        fun withProductUnitPrice(productUnitPrice: String?) = apply { this.productUnitPrice = productUnitPrice }

        fun withProductUnitSalePrice(productUnitSalePrice: String?) =
            apply { this.productUnitSalePrice = productUnitSalePrice }

        fun withSearchIsOrganic(searchIsOrganic: String?) = apply { this.searchIsOrganic = searchIsOrganic }

        fun withSearchIsSuggested(searchIsSuggested: String?) = apply { this.searchIsSuggested = searchIsSuggested }

        fun withSectionHasPhoto(sectionHasPhoto: String?) = apply { this.sectionHasPhoto = sectionHasPhoto }

        fun withShopClosePreorder(shopClosePreorder: String?) = apply { this.shopClosePreorder = shopClosePreorder }

        fun withShopId(shopId: String?) = apply { this.shopId = shopId }

        fun withShopName(shopName: String?) = apply { this.shopName = shopName }

        fun withShopOpen(shopOpen: String?) = apply { this.shopOpen = shopOpen }

        fun withUpsellingItem(upsellingItem: String?) = apply { this.upsellingItem = upsellingItem }

        /**
         * Arguments are passed by position in the data class's declared order, not the
         * alphabetical setter order; since every parameter has the type String?, swapping two here
         * would still compile but would, for example, silently put the shopId value into
         * productCategoryIndex.
         */
        fun build() = ProductClickedTrackingModel(
            productCategoryIndex,
            shopId,
            shopOpen,
            shopClosePreorder,
            shopName,
            productTaxRate,
            searchIsSuggested,
            searchIsOrganic,
            sectionHasPhoto,
            productLimitQuantity,
            productIsMostOrdered,
            productHasPhoto,
            upsellingItem,
            discount,
            hasDescription,
            productUnitSalePrice,
            productCategory,
            productSku,
            productUnitPrice,
            menuSection,
            productIndex,
            productSearched,
            productName
        )
    }
}
