/*
 * Carries an optional product category and its index, kept as a string, built directly or by the
 * chained builder.
 */
package com.renretix.detail.entities.tracking

/**
 * A plain class, not a data class, so it has no generated equals, hashCode, toString or copy.
 */
class ProductCategoryClickedTrackingModel(
    val productCategory: String? = null,
    val productCategoryIndex: String? = null
) {
    class Builder {
        private var productCategory: String? = null
        private var productCategoryIndex: String? = null

        fun withProductCategory(productCategory: String?) =  apply { this.productCategory = productCategory }
        fun withProductCategoryIndex(productCategoryIndex: String?) =  apply { this.productCategoryIndex = productCategoryIndex }

        fun build(): ProductCategoryClickedTrackingModel = ProductCategoryClickedTrackingModel(
            productCategory = productCategory,
            productCategoryIndex = productCategoryIndex
        )
    }
}
