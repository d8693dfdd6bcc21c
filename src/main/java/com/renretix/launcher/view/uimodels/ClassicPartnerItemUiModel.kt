/*
 * Holds one partner card's display data. Position and currency are body properties, set by the
 * mapper, and are left out of equals and copy.
 */
package com.renretix.launcher.view.uimodels

import com.renretix.models.extensions.empty

data class ClassicPartnerItemUiModel(
    val id: Long,
    val name: String,
    val image: String,
    val businessType: String,
    val deliveryTime: String,
    val shippingAmount: Double,
    val isShippingAmountPercentage: Boolean,
) {
    var position: Int = 0
    var currency: String = String.empty()
    /**
     * A shippingAmount of 0 makes both flags false; 5.0 makes exactly one true.
     */
    val nonShippingAmountInPercentage = shippingAmount > 0 && !isShippingAmountPercentage
    val isShippingAmountInPercentage = shippingAmount > 0 && isShippingAmountPercentage
}
