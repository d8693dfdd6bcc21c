/*
 * Abstract base for feature-product carousel models. It holds display strings, numeric prices, a
 * position and the source object of type O, and exposes the display strings through
 * SwimLaneProduct. Subclasses build the click tracking events. trackingDiscount turns the discount
 * flags into a tracking label.
 */
package com.renretix.home.ui.component.base

import com.renretix.baseui.components.adapters.renderer.RendererViewModel
import com.renretix.baseui.models.ImageResource
import com.renretix.baseui.views.carousel.SwimLaneProduct
import com.renretix.home.model.tracking.featureproduct.FeatureProductEventClick
import com.renretix.listadapters.homerestaurantlistadapter.viewholders.featureproduct.DiscountTrackEnum
import com.renretix.models.extensions.empty
import com.renretix.models.tracking.TrackingSwimlane

abstract class BaseFeatureProductUiModel<O> : RendererViewModel(), SwimLaneProduct {

    var position: Int = 0
    var currencySymbol: String = String.empty()
    var name: String = String.empty()
    var priceStr: String = String.empty()
    var oldPriceStr: String = String.empty()
    var discountStr: String = String.empty()
    var shopName: String = String.empty()
    var price: Double = 0.0
    var existDiscount: Boolean = false
    var oldPrice: Double = 0.0
    var count: Int = 0
    var promotion: String = String.empty()
    var isPromotion: Boolean = false
    var image: ImageResource? = null
    /**
     * Source object for this item; it stays null until a caller assigns it.
     */
    var originalData: O? = null

    val trackingDiscount: String
        get() = when {
            existDiscount && isPromotion -> DiscountTrackEnum.PERCENT.disc + promotion
            existDiscount && isPromotion.not() -> DiscountTrackEnum.FREE_TEXT.disc + promotion
            else -> DiscountTrackEnum.FALSE.disc
        }

    override fun discount(): String = discountStr
    override fun name(): String = name
    override fun oldPrice(): String = oldPriceStr
    override fun price(): String = priceStr
    override fun promotion(): Boolean = isPromotion

    abstract fun event(): FeatureProductEventClick
    abstract fun updateEvent(touchZone: String, count: Int, trackingSwimLane: TrackingSwimlane): FeatureProductEventClick
}
