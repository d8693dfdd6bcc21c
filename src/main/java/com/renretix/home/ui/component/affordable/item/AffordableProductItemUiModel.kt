/*
 * Holds display data for one affordable-product card, together with the click-tracking event tied
 * to it. Price and delivery strings are derived from the base fields on demand. event(),
 * updateEvent and the renderer all change the one FeatureProductEventClick that is built lazily.
 */
package com.renretix.home.ui.component.affordable.item

import com.renretix.commons.util.extensions.toFormatted
import com.renretix.home.model.tracking.featureproduct.FeatureProductEventClick
import com.renretix.home.ui.component.base.BaseFeatureProductUiModel
import com.renretix.models.extensions.empty
import com.renretix.models.models.banner.FeaturedProduct
import com.renretix.models.tracking.TrackingSwimlane

class AffordableProductItemUiModel : BaseFeatureProductUiModel<FeaturedProduct>(), AffordableSwimLaneProduct {
    var discount: Int = 0
    var unique: Boolean = false
    var maxDeliveryTime: String = String.empty()
    var minDeliveryTime: String = String.empty()

    /**
     * Built once, on first use, from the base values at that moment; every later
     * update goes to this same instance.
     */
    private val event by lazy {
        FeatureProductEventClick(
            super.originalData,
            super.position,
            super.trackingDiscount
        )
    }

    /**
     * Both values must be positive, so a zero old price or a zero discount falls back to the
     * normal price.
     */
    fun applyDiscount() = oldPrice > 0 && discount > 0
    /**
     * Needs both bounds: a min of "20" and a max of "35" give "20 - 35 mins", and if either is
     * empty the result is empty.
     */
    override fun deliveryTime() = if (maxDeliveryTime.isEmpty() || minDeliveryTime.isEmpty()) {
        String.empty()
    } else {
        "$minDeliveryTime - $maxDeliveryTime mins"
    }
    fun oldPriceStr() = "$currencySymbol ${oldPrice.toFormatted("##.##")}"

    fun priceStr() = "$currencySymbol ${price.toFormatted("##.##")}"

    override fun shopName() = shopName

    override fun event(): FeatureProductEventClick {
        return event
    }

    /**
     * Chains all three updates on the same lazy event, so it is built here if nothing read it
     * before.
     */
    override fun updateEvent(touchZone: String, count: Int, trackingSwimLane: TrackingSwimlane) =
        event
            .addTouchZone(touchZone)
            .addCount(count)
            .addTracking(trackingSwimLane)

    /**
     * Falls back to TAG when canonicalName is null.
     */
    override val type: String
        get() = AffordableProductItemUiModel::class.java.canonicalName ?: TAG

    companion object {
        const val TAG = "AffordableProductItemUiModel"
    }
}
