/*
 * Describes a best-seller carousel for tracking as an immutable data class whose six nullable
 * fields default to null; the nested Builder offers a chained way to fill the same fields.
 */
package com.renretix.detail.entities.tracking

data class BestSellerCarouselTrackingModel(
    val shopId: String? = null,
    val shopName: String? = null,
    val businessType: String? = null,
    val currencyCode: String? = null,
    val sectionTitle: String? = null,
    val sectionProducts: String? = null
) {

    /**
     * Each with* method overwrites one field and returns this builder, so calls chain and a
     * repeated call keeps the last value; unset fields stay null.
     */
    class Builder {
        private var shopId: String? = null
        private var shopName: String? = null
        private var businessType: String? = null
        private var currencyCode: String? = null
        private var sectionTitle: String? = null
        private var sectionProducts: String? = null

        fun withShopId(shopId: String?): Builder {
            this.shopId = shopId
            return this
        }

        fun withShopName(shopName: String?): Builder {
            this.shopName = shopName
            return this
        }

        fun withBusinessType(businessType: String?): Builder {
            this.businessType = businessType
            return this
        }

        fun withCurrencyCode(currencyCode: String?): Builder {
            this.currencyCode = currencyCode
            return this
        }

        fun withSectionTitle(sectionTitle: String?): Builder {
            this.sectionTitle = sectionTitle
            return this
        }

        fun withSectionProducts(sectionProducts: String?): Builder {
            this.sectionProducts = sectionProducts
            return this
        }

        /**
         * Arguments are positional, so their order must match the constructor's; swapping two
         * String? fields would still compile.
         */
        fun build(): BestSellerCarouselTrackingModel = BestSellerCarouselTrackingModel(
            shopId,
            shopName,
            businessType,
            currencyCode,
            sectionTitle,
            sectionProducts
        )
    }
}
