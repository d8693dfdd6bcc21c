/*
 * Data for one featured product swimlane row. The constructor takes the tracking data, country
 * code and currency symbol; every other field starts at an empty, false or null default and can be
 * set only through Builder, whose chained with-calls may come in any order.
 */
package com.renretix.home.ui.component.featureproduct.ncr.uimodels

import com.renretix.models.extensions.empty
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.models.models.shopping.Channel
import com.renretix.models.tracking.TrackingSwimlane

/**
 * A swimlane of featured products, built with Builder.
 */
class SwimlaneProductUIModel private constructor(
    val trackingSwimlane: TrackingSwimlane,
    val countryCode: String,
    val currencySymbol: String
) {
    var code: String = String.empty()
        private set
    var viewAll: Boolean = false
        private set
    /**
     * Defaults to an empty product list, so a row built without withModelUIRender shows no
     * products.
     */
    var modelUIRender: FeaturedProductUIModel = FeaturedProductUIModel(emptyList())
        private set
    var title: String = String.empty()
        private set
    var isFemale: Boolean = false
        private set
    var description: String = String.empty()
        private set
    var vertical: Vertical? = null
        private set
    var channel: Channel? = null
        private set

    class Builder(trackingData: TrackingSwimlane, countryCode: String, currencySymbol: String) {
        /**
         * Builder holds one instance and build() returns that same object, so with-calls after
         * build() still change it and a second build() returns it again.
         */
        private val item = SwimlaneProductUIModel(trackingData, countryCode, currencySymbol)

        fun withCode(code: String) = apply { item.code = code }
        fun withViewAll(viewAll: Boolean) = apply { item.viewAll = viewAll }
        fun withModelUIRender(modelUIRender: FeaturedProductUIModel) = apply { item.modelUIRender = modelUIRender }
        fun withTitle(title: String) = apply { item.title = title }
        fun withFemale(isFemale: Boolean) = apply { item.isFemale = isFemale }
        fun withDescription(description: String) = apply { item.description = description }
        fun withVertical(vertical: Vertical?) = apply { item.vertical = vertical }
        fun withChannel(channel: Channel?) = apply { item.channel = channel }
        fun build() = item
    }
}
