/*
 * Carries the string values of a section detail updated tracking event, assembled through a nested
 * Builder whose with-methods each store one value and return the same builder for chaining. build
 * copies the current values into a new model and leaves unset fields null. Unlike the loaded model
 * this is a plain class, so two instances with identical values are not equal and have no copy or
 * value-based toString.
 */
package com.renretix.detail.entities.tracking

class SectionDetailUpdatedTrackingModel(
    val shopId: String? = null,
    val shopItemsQuantity: String? = null,
    val productCategory: String? = null,
    val sectionDetailsOrigin: String? = null,
    val productCategoryIndex: String? = null,
    val searched: String? = null,
    val productSortingSelected: String? = null
) {
    class Builder {
        private var shopId: String? = null
        private var shopItemsQuantity: String? = null
        private var productCategory: String? = null
        private var sectionDetailsOrigin: String? = null
        private var productCategoryIndex: String? = null
        private var searched: String? = null
        private var productSortingSelected: String? = null

        fun withShopId(shopId: String?) = apply { this.shopId = shopId }
        fun withShopItemsQuantity(shopItemsQuantity: String?) = apply { this.shopItemsQuantity = shopItemsQuantity }
        fun withProductCategory(productCategory: String?) = apply { this.productCategory = productCategory }
        fun withSectionDetailsOrigin(sectionDetailsOrigin: String?) = apply { this.sectionDetailsOrigin = sectionDetailsOrigin }
        fun withProductCategoryIndex(productCategoryIndex: String?) = apply { this.productCategoryIndex = productCategoryIndex }
        /**
         * Setting the same field twice keeps only the last value, and null clears it.
         */
        fun withSearched(searched: String?) = apply { this.searched = searched }
        fun withProductSortingSelected(productSortingSelected: String?) = apply { this.productSortingSelected = productSortingSelected }

        /**
         * Reads the builder's fields at call time, so later with-calls change only models built
         * afterwards.
         */
        fun build() =
            SectionDetailUpdatedTrackingModel(
                shopId = shopId,
                shopItemsQuantity = shopItemsQuantity,
                productCategory = productCategory,
                sectionDetailsOrigin = sectionDetailsOrigin,
                productCategoryIndex = productCategoryIndex,
                searched = searched,
                productSortingSelected = productSortingSelected
            )
    }
}
