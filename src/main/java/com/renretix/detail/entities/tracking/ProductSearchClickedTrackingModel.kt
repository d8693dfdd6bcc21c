/*
 * Holds the shop id, section name and business type recorded for a product search click. The
 * nested Builder sets these nullable strings through chained calls, and build() passes them to the
 * constructor; any value never set stays null.
 */
package com.renretix.detail.entities.tracking

class ProductSearchClickedTrackingModel(
    val shopId: String? = null,
    val sectionName: String? = null,
    val businessType: String? = null
) {

    class Builder {
        private var shopId: String? = null
        private var sectionName: String? = null
        private var businessType: String? = null
        fun withShopId(shopId: String?) = apply { this.shopId = shopId }
        fun withSectionName(name: String?) = apply { this.sectionName = name }
        fun withBusinessType(type: String?) = apply { this.businessType = type }
        fun build() = ProductSearchClickedTrackingModel(shopId, sectionName, businessType)
    }
}
