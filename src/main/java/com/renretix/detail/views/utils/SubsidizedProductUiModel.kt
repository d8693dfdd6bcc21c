/*
 * Mutable price holder for subsidized products. Its string getters put the currency in front of
 * each price formatted with "#.##" and recompute the string on every read.
 */
package com.renretix.detail.views.utils

import com.renretix.commons.util.extensions.toFormatted
import com.renretix.models.extensions.empty

class SubsidizedProductUiModel {
    var isSubsidized = false
    var currency: String = String.empty()
    var originalPrice: Double = 0.0
    var discountedPrice: Double = 0.0

    val discountedPriceStr: String get() = currency + discountedPrice.toFormatted("#.##")
    val originalPriceStr: String get() = currency + originalPrice.toFormatted("#.##")
}
