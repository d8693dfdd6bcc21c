/*
 * Model of a featured product swimlane. The constructor takes the code, name, description, hasMore
 * and isFemale, and passes the name and the description to the carousel base as its title and
 * subtitle. Extra data and tracking start as null and the type as ANY_PRODUCT, and they change
 * only through the add methods. Each add method returns the same model, so the calls can be
 * chained.
 */
package com.renretix.home.ui.component.featureproduct

import com.renretix.baseui.views.carousel.BaseCarouselView
import com.renretix.home.model.SwimlaneExtraData
import com.renretix.home.ui.component.base.BaseFeatureProductUiModel
import com.renretix.home.ui.component.base.carousel.CarouselUiModel
import com.renretix.models.enums.SwimlaneViewModelType
import com.renretix.models.extensions.empty
import com.renretix.models.models.banner.FeaturedProduct
import com.renretix.models.tracking.TrackingSwimlane

/**
 * A swimlane of featured products.
 */
class FeatureProductSwimLaneUiModel(
    internal var code: String = String.empty(),
    internal var name: String = String.empty(),
    internal var description: String = String.empty(),
    internal var hasMore: Boolean = false,
    internal var isFemale: Boolean = false
) : CarouselUiModel<BaseFeatureProductUiModel<FeaturedProduct>, BaseCarouselView.ExtraData>(title = name, subtitle = description) {

    /**
     * Readable in this module but set only through addExtra.
     */
    internal var swimLaneExtraData: SwimlaneExtraData? = null
        private set
    var trackingSwimlane: TrackingSwimlane? = null
        private set
    var swimlaneType: SwimlaneViewModelType = SwimlaneViewModelType.ANY_PRODUCT
        private set

    /**
     * Reports the simple name of the runtime class as the model's type.
     */
    override val type: String
        get() = this.javaClass.simpleName

    fun addExtra(extra: SwimlaneExtraData): FeatureProductSwimLaneUiModel = apply { swimLaneExtraData = extra }

    fun addTracking(data: TrackingSwimlane): FeatureProductSwimLaneUiModel = apply { trackingSwimlane = data }

    /**
     * Does nothing until addTracking has set trackingSwimlane.
     */
    fun addPosition(position: Int): FeatureProductSwimLaneUiModel = apply { trackingSwimlane?.position = position }

    fun addType(type: SwimlaneViewModelType): FeatureProductSwimLaneUiModel = apply { swimlaneType = type }
}
