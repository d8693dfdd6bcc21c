/*
 * Carries an optional shop id and menu section for a cart click, built directly or by the chained
 * builder.
 */
package com.renretix.detail.entities.tracking

data class CartClickedTrackingModel(
    val shopId: String? = null,
    val menuSection: String? = null
) {
    class Builder {
        private var shopId: String? = null
        private var menuSection: String? = null

        /**
         * Returns this builder so setters chain; unset fields stay null.
         */
        fun withShopId(shopId: String?) = apply { this.shopId = shopId }
        fun withMenuSection(menuSection: String?) = apply { this.menuSection = menuSection }

        fun build(): CartClickedTrackingModel = CartClickedTrackingModel(
            shopId = shopId,
            menuSection = menuSection
        )
    }
}
