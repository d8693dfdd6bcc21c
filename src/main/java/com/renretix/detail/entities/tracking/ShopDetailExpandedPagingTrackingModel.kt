/*
 * Holds the string values of a shop detail expanded paging tracking event as a data class, so
 * instances with equal values compare equal and support copy. The nested Builder stores one value
 * per with-call and returns itself for chaining, and build turns whatever was set into a new model
 * with null for the rest.
 */
package com.renretix.detail.entities.tracking

data class ShopDetailExpandedPagingTrackingModel(
    val shopId: String? = null,
    val businessType: String? = null,
    val menuSection: String? = null,
    val productSearched: String? = null,
    val pagination: String? = null,
    val pageItemsQuantity: String? = null,
    val page: String? = null
) {
    class Builder {
        private var shopId: String? = null
        private var businessType: String? = null
        private var menuSection: String? = null
        private var productSearched: String? = null
        private var pagination: String? = null
        private var pageItemsQuantity: String? = null
        private var page: String? = null

        fun withShopId(shopId: String?) = apply { this.shopId = shopId }
        fun withBusinessType(businessType: String?) = apply { this.businessType = businessType }
        fun withMenuSection(menuSection: String?) = apply { this.menuSection = menuSection }
        fun withProductSearched(productSearched: String?) = apply { this.productSearched = productSearched }
        /**
         * pagination, pageItemsQuantity and page are all strings, so any page number or count must
         * be converted before it is passed in.
         */
        fun withPagination(pagination: String?) = apply { this.pagination = pagination }
        fun withPageItemsQuantity(pageItemsQuantity: String?) = apply { this.pageItemsQuantity = pageItemsQuantity }
        fun withPage(page: String?) = apply { this.page = page }

        fun build() =
            ShopDetailExpandedPagingTrackingModel(
                shopId = shopId,
                businessType = businessType,
                menuSection = menuSection,
                productSearched = productSearched,
                pagination = pagination,
                pageItemsQuantity = pageItemsQuantity,
                page = page
            )
    }
}
