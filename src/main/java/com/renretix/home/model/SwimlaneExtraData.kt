/*
 * Collects extra context for rendering a swimlane through chained add calls, each of which sets
 * one field and returns the same instance. Because the setters are private, the add methods are
 * the only way to change fields after construction. The secondary constructor converts an
 * old-model vertical with asNewModel before storing it.
 */
package com.renretix.home.model

import com.renretix.home.extension.asNewModel
import com.renretix.home.network.Vertical
import com.renretix.models.models.shopping.Channel

class SwimlaneExtraData() {
    var channel: Channel?= null
        private set
    var countryCode: String?= null
        private set
    var currencySymbol: String?= null
        private set
    var currentVertical: Vertical?= null
        private set
    var featureProductNewLayout = false
        private set

    /**
     * The old shelves swimlane's form: the vertical is taken in its old model and converted.
     */
    constructor(
        countryCode: String,
        currencySymbol: String,
        vertical: com.renretix.models.models.filter.shops.Vertical?,
        featureProductNewLayout: Boolean
    ) : this() {
        addCountryCode(countryCode)
        addCurrencySymbol(currencySymbol)
        // A null vertical stays null; asNewModel runs only on a non-null one.
        addVertical(vertical?.asNewModel())
        addFeatureProductNewLayout(featureProductNewLayout)
    }

    fun addChannel(channel: Channel?): SwimlaneExtraData {
        this.channel = channel
        return this
    }

    fun addCountryCode(code: String): SwimlaneExtraData {
        this.countryCode = code
        return this
    }

    fun addCurrencySymbol(currency: String): SwimlaneExtraData {
        this.currencySymbol = currency
        return this
    }

    /**
     * Replaces any earlier vertical; passing null clears it.
     */
    fun addVertical(vertical: Vertical?): SwimlaneExtraData {
        currentVertical = vertical
        return this
    }

    fun addFeatureProductNewLayout(newLayout: Boolean): SwimlaneExtraData {
        this.featureProductNewLayout = newLayout
        return this
    }
}
