/*
 * Holds a product's prices and currency, and exposes each price as the currency prefix followed by
 * the amount formatted with the pattern "#.##".
 */
package com.renretix.baseui.utils.subsidized

import com.renretix.commons.util.extensions.toFormatted
import com.renretix.models.extensions.empty

class SubsidizedProductUiModel {
    var discountedPrice: Double = 0.0
    var originalPrice: Double = 0.0
    var currency: String = String.empty()
    var isSubsidized: Boolean = false

    val discountedPriceStr: String
        get() = "$currency${discountedPrice.toFormatted("#.##")}"
    val originalPriceStr: String
        get() = "$currency${originalPrice.toFormatted("#.##")}"
}
