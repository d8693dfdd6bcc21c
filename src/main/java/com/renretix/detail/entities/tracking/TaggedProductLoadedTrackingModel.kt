/*
 * Carries a tagged product loaded tracking event's shop id, shop name, origin and listed info as
 * strings, built through a chained Builder whose build copies the set values and leaves the rest
 * null; as a plain class it compares by reference.
 */
package com.renretix.detail.entities.tracking

class TaggedProductLoadedTrackingModel(
    val shopId: String? = null,
    val shopName: String? = null,
    val origin: String? = null,
    val listedInfo: String? = null
) {
    class Builder {
        private var shopId: String? = null
        private var shopName: String? = null
        private var origin: String? = null
        private var listedInfo: String? = null

        fun withShopId(shopId: String?) = apply { this.shopId = shopId }
        fun withShopName(shopName: String?) = apply { this.shopName = shopName }
        fun withOrigin(origin: String?) = apply { this.origin = origin }
        fun withListedInfo(listedInfo: String?) = apply { this.listedInfo = listedInfo }

        fun build() =
            TaggedProductLoadedTrackingModel(
                shopId = shopId,
                shopName = shopName,
                origin = origin,
                listedInfo = listedInfo
            )
    }
}
