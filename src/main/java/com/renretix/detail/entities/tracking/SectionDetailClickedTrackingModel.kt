/*
 * Collects the values of a section detail click event into an immutable data class of seven
 * nullable strings. A Builder's chained with methods fill its fields in any order, and build()
 * copies them into a new instance, leaving unset fields null.
 */
package com.renretix.detail.entities.tracking

data class SectionDetailClickedTrackingModel(
    val shopId: String? = null,
    val businessType: String? = null,
    val dmartCategoryId: String? = null,
    val origin: String? = null,
    val categoryId: String? = null,
    val productCategory: String? = null,
    val productCategoryIndex: String? = null
) {

    class Builder {

        /**
         * These fields are alphabetical here, unlike the constructor, and every field starts null.
         */
        private var businessType: String? = null
        private var categoryId: String? = null
        private var dmartCategoryId: String? = null
        private var origin: String? = null
        private var productCategory: String? = null
        private var productCategoryIndex: String? = null
        private var shopId: String? = null

        fun build(): SectionDetailClickedTrackingModel {
            // All arguments are positional and share one type, so they must keep constructor
            // order, with shopId first and businessType second; a reordering here would compile
            // yet swap values.
            return SectionDetailClickedTrackingModel(
                shopId,
                businessType,
                dmartCategoryId,
                origin,
                categoryId,
                productCategory,
                productCategoryIndex
            )
        }

        fun withBusinessType(businessType: String?): Builder {
            this.businessType = businessType
            return this
        }
        fun withCategoryId(categoryId: String?): Builder {
            this.categoryId = categoryId
            return this
        }
        fun withDmartCategoryId(dmartCategoryId: String?): Builder {
            this.dmartCategoryId = dmartCategoryId
            return this
        }
        fun withOrigin(origin: String?): Builder {
            this.origin = origin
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
        /**
         * Returns this Builder so calls chain; a later call overwrites the earlier value.
         */
        fun withShopId(shopId: String?): Builder {
            this.shopId = shopId
            return this
        }
    }
}
