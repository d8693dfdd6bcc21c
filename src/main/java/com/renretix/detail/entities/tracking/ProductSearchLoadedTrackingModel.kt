/*
 * Describes a loaded product search with its shop, suggested search terms, an organic marker and
 * business type. The Builder gathers these through chained setters, and build() creates the model
 * from whatever has been set, leaving the rest null.
 */
package com.renretix.detail.entities.tracking

class ProductSearchLoadedTrackingModel(
    val shopId: String? = null,
    val suggestedSearchList: List<String>? = null,
    val organic: String? = null,
    val businessType: String? = null
) {

    class Builder {
        private var shopId: String? = null
        private var suggestedSearchList: List<String>? = null
        private var organic: String? = null
        private var businessType: String? = null
        fun withShopId(shopId: String?) = apply { this.shopId = shopId }
        /**
         * The list reference is stored as given. If a caller later changes a mutable list, built
         * models will see the change.
         */
        fun withSuggestedSearchList(list: List<String>?) =
            apply { this.suggestedSearchList = list }

        fun withOrganic(organic: String?) = apply { this.organic = organic }
        fun withBusinessType(businessType: String?) = apply {
            this.businessType = businessType
        }
        fun build() =
            ProductSearchLoadedTrackingModel(
                shopId,
                suggestedSearchList,
                organic,
                businessType
            )
    }
}
