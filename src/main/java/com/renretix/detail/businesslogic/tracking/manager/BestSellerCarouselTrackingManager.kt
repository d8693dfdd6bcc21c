/*
 * Sends a custom_section.shown event for a product carousel whose section title is the fixed
 * best_sellers value. The public method packs the shop details and the carousel's product ids into
 * a BestSellerCarouselTrackingModel through its Builder. It then passes the model to a private
 * overload, which copies each field into a TrackingManager event and sends it. The class keeps no
 * state between calls.
 */
package com.renretix.detail.businesslogic.tracking.manager

import com.renretix.detail.businesslogic.tracking.TrackingEventNames
import com.renretix.detail.businesslogic.tracking.TrackingEventParams
import com.renretix.detail.entities.tracking.BestSellerCarouselTrackingModel
import com.renretix.models.extensions.empty
import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.tracking.TrackingManager

class BestSellerCarouselTrackingManager {

    companion object {
        private const val BEST_SELLERS_VALUE = "best_sellers"
    }

    private fun getItemsIds(items: List<MenuProduct>?): String {
        // A null list falls back to String.empty(). Otherwise the ids are comma-joined in list
        // order, so ids 3 and 7 give "3,7".
        return items?.map { it.id }?.joinToString(",") ?: String.empty()
    }

    /**
     * currentCode fills the currency code field. items is non-null here, though getItemsIds also
     * accepts null.
     */
    fun trackCustomSectionShown(
        shopId: String,
        businessType: String,
        currentCode: String,
        shopName: String,
        items: List<MenuProduct>
    ) {

        val params = BestSellerCarouselTrackingModel.Builder()
            .withShopId(shopId)
            .withBusinessType(businessType)
            .withCurrencyCode(currentCode)
            .withShopName(shopName)
            .withSectionProducts(getItemsIds(items))
            .withSectionTitle(BEST_SELLERS_VALUE)
            .build()
        trackCustomSectionShown(params)
    }

    private fun trackCustomSectionShown(data: BestSellerCarouselTrackingModel) {
        TrackingManager.createEvent(TrackingEventNames.CUSTOM_SECTION_SHOWN.value)
            .addProperty(TrackingEventParams.SHOP_ID.param, data.shopId)
            .addProperty(TrackingEventParams.SHOP_NAME.param, data.shopName)
            .addProperty(
                TrackingEventParams.BUSINESS_TYPE.param,
                data.businessType
            )
            .addProperty(TrackingEventParams.CURRENCY_CODE.param, data.currencyCode)
            .addProperty(TrackingEventParams.SECTION_TITLE.param, data.sectionTitle)
            .addProperty(TrackingEventParams.SECTION_PRODUCTS.param, data.sectionProducts)
            .send()
    }

}
