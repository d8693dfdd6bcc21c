/*
 * Mutable UI model for a carousel swim lane of featured products. Its builder-style methods return
 * the same instance, so calls can be chained. The title is set from name only at construction, so
 * a later change to name does not reach the title held by the base class. Tracking, extra data and
 * the swim lane type can only be set through their add methods.
 */
package com.renretix.home.ui.component.affordable

import com.renretix.baseui.views.carousel.BaseCarouselView
import com.renretix.home.model.SwimlaneExtraData
import com.renretix.home.ui.component.base.BaseFeatureProductUiModel
import com.renretix.home.ui.component.base.carousel.CarouselUiModel
import com.renretix.models.enums.SwimlaneViewModelType
import com.renretix.models.extensions.empty
import com.renretix.models.models.banner.FeaturedProduct
import com.renretix.models.tracking.TrackingSwimlane

class AffordableProductSwimLaneUiModel(
    internal var code: String = String.empty(),
    internal var name: String = String.empty(),
    internal var viewAll: Boolean = true,
    internal var femate: Boolean = false
) : CarouselUiModel<BaseFeatureProductUiModel<FeaturedProduct>, BaseCarouselView.ExtraData>(title = name) {

    internal var swimLaneExtraData: SwimlaneExtraData? = null
        private set
    var trackingSwimlane: TrackingSwimlane? = null
        private set
    /**
     * Read from data each time, so items added to data later are counted.
     */
    val count: Int
        get() = data.size
    /**
     * addProductsIds replaces this whole list rather than adding to it.
     */
    var productsIds = listOf<Pair<Long, Long>>()

    /**
     * This is the runtime class's simple name, so a subclass reports its own name.
     */
    override val type: String
        get() = this.javaClass.simpleName

    fun addProductsIds(ids: List<Pair<Long, Long>>) = this.apply {
        productsIds = ids
    }

    fun addSubTitle(value: String) =
        this.apply {
            subtitle = value
        }

    fun addExtra(extra: SwimlaneExtraData): AffordableProductSwimLaneUiModel = apply { swimLaneExtraData = extra }

    fun addTracking(
        data: TrackingSwimlane
    ): AffordableProductSwimLaneUiModel = apply { trackingSwimlane = data }

    /**
     * When trackingSwimlane is null, this call does nothing, so addTracking must be called first
     * for the position to be kept.
     */
    fun addPosition(position: Int): AffordableProductSwimLaneUiModel = this.apply { trackingSwimlane?.position = position }

    fun addType(type: SwimlaneViewModelType): AffordableProductSwimLaneUiModel = this.apply {
        swimlaneType = type
    }

    /**
     * Stays ANY_PRODUCT until addType is called.
     */
    var swimlaneType: SwimlaneViewModelType = SwimlaneViewModelType.ANY_PRODUCT
        private set
}
