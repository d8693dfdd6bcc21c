package com.renretix.models.models.filter.shops

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty

/**
 * Represents a price filter for shops.
 *
 */
class PriceFilter {
    /**
     * the maximum price that the filter is going to consider.
     */
    @SerializedName("maximum")
    var maximum: Double = 0.0

    /**
     * the minimum price that the filter is going to consider.
     */
    @SerializedName("minimum")
    var minimum: Double = 0.0

    /**
     * the text that represents the filter that is going to be applied.
     */
    @SerializedName("text")
    var text: String = String.empty()

    /**
     * the type of the filter that is going to be applied.
     */
    @SerializedName("type")
    var type: String = String.empty()
}
