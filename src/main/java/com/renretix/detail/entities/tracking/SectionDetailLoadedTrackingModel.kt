/*
 * Holds the string values of a section detail loaded tracking event in a data class, so two models
 * with equal values compare equal and support copy. Values are filled through the nested Builder:
 * each with-method stores one value and returns the same builder for chaining, and build then
 * copies every stored value into a new model. Any field never set stays null, and quantity and
 * index are carried as strings, so callers convert them first.
 */
package com.renretix.detail.entities.tracking

data class SectionDetailLoadedTrackingModel(
    val shopId: String? = null,
    val categoryId: String? = null,
    val dmartCategoryId: String? = null,
    val businessType: String? = null,
    val shopItemsQuantity: String? = null,
    val productCategory: String? = null,
    val sectionDetailsOrigin: String? = null,
    val productCategoryIndex: String? = null
) {
    /**
     * The builder keeps its values after build, so one builder can produce several models, each
     * holding the values set up to that call.
     */
    class Builder {
        private var shopId: String? = null
        private var categoryId: String? = null
        private var dmartCategoryId: String? = null
        private var businessType: String? = null
        private var shopItemsQuantity: String? = null
        private var productCategory: String? = null
        private var sectionDetailsOrigin: String? = null
        private var productCategoryIndex: String? = null

        /**
         * A second call for the same field overwrites the first, and passing null clears it.
         */
        fun withShopId(shopId: String?) = apply { this.shopId = shopId }
        fun withCategoryId(categoryId: String?) = apply { this.categoryId = categoryId }
        fun withDmartCategoryId(dmartCategoryId: String?) = apply { this.dmartCategoryId = dmartCategoryId }
        fun withBusinessType(businessType: String?) = apply { this.businessType = businessType }
        fun withShopItemsQuantity(shopItemsQuantity: String?) = apply { this.shopItemsQuantity = shopItemsQuantity }
        fun withProductCategory(productCategory: String?) = apply { this.productCategory = productCategory }
        fun withSectionDetailsOrigin(sectionDetailsOrigin: String?) = apply { this.sectionDetailsOrigin = sectionDetailsOrigin }
        fun withProductCategoryIndex(productCategoryIndex: String?) = apply { this.productCategoryIndex = productCategoryIndex }

        fun build() =
            SectionDetailLoadedTrackingModel(
                shopId = shopId,
                categoryId = categoryId,
                dmartCategoryId = dmartCategoryId,
                businessType = businessType,
                shopItemsQuantity = shopItemsQuantity,
                productCategory = productCategory,
                sectionDetailsOrigin = sectionDetailsOrigin,
                productCategoryIndex = productCategoryIndex
            )
    }
}
