/*
 * Holds three optional values for a view-all click event, each null unless set, either passed to
 * the constructor or collected through the nested Builder.
 */
package com.renretix.detail.entities.tracking

class ViewAllClickedTrackingModel(
    val categoryId: String? = null,
    val dmartCategoryId: String? = null,
    val businessType: String? = null
) {
    class Builder {
        private var categoryId: String? = null
        private var dmartCategoryId: String? = null
        private var businessType: String? = null

        /**
         * Each setter uses apply, so it returns the same builder and calls can be chained.
         */
        fun withCategoryId(categoryId: String?) = apply { this.categoryId = categoryId }
        fun withDmartCategoryId(dmartCategoryId: String?) = apply { this.dmartCategoryId = dmartCategoryId }
        fun withBusinessType(businessType: String?) = apply { this.businessType = businessType }

        /**
         * Each call makes a new model from the builder's current values.
         */
        fun build() = ViewAllClickedTrackingModel(
            categoryId,
            dmartCategoryId,
            businessType
        )
    }
}
