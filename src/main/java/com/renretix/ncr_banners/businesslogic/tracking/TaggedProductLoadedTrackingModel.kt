/*
 * Holds the four optional string fields of a tagged-product-loaded event, built either directly
 * through the constructor or step by step with the nested Builder. Every field defaults to null,
 * so any field that is not set stays null in the built model. Each Builder setter changes that
 * same builder and returns it so calls chain, and build reads the values held at that moment.
 */
package com.renretix.ncr_banners.businesslogic.tracking

class TaggedProductLoadedTrackingModel(
    val shopId: String? = null,
    val shopName: String? = null,
    val origin: String? = null,
    val listedInfo: String? = null
) {
    /**
     * The Builder is mutable, so sharing one instance between callers mixes their values. Calling
     * build again after more setters gives a new model, and earlier models keep the values they
     * were built with.
     */
    class Builder {
        private var shopId: String? = null
        private var shopName: String? = null
        private var origin: String? = null
        private var listedInfo: String? = null

        fun withShopId(shopId: String?): Builder {
            this.shopId = shopId
            return this
        }

        fun withShopName(shopName: String?): Builder {
            this.shopName = shopName
            return this
        }

        fun withOrigin(origin: String?): Builder {
            this.origin = origin
            return this
        }

        fun withListedInfo(listedInfo: String?): Builder {
            this.listedInfo = listedInfo
            return this
        }

        fun build(): TaggedProductLoadedTrackingModel {
            return TaggedProductLoadedTrackingModel(
                shopId = shopId,
                shopName = shopName,
                origin = origin,
                listedInfo = listedInfo
            )
        }
    }
}
