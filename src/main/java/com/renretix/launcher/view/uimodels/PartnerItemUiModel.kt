/*
 * Holds one partner card's display data as a swim-lane item whose identifier is the partner id.
 */
package com.renretix.launcher.view.uimodels

import com.renretix.launcher.businesslogic.entities.TypeOfCard
import com.renretix.models.extensions.empty

data class PartnerItemUiModel(
    val id: Long,
    val name: String = String.empty(),
    val image: String = String.empty(),
    val minShippingAmount: Double = 0.0,
    val shippingAmount: Double = 0.0,
    val minDeliveryTime: Int = 0,
    val maxDeliveryTime: Int = 0,
    val isNew: Boolean = false,
    private val type: TypeOfCard = TypeOfCard.DEFAULT
) : SwimLaneDataItem(id, type) {
    /**
     * Properties declared in this body are left out of the generated equals, hashCode and
     * toString, and copy resets them to these defaults.
     */
    var discount: Int = 0
    var score: Double = 0.0
    /**
     * Set once from the constructor value, true only when shippingAmount is exactly 0.0.
     */
    val withFreeShipping: Boolean = shippingAmount == 0.0
    var countryCode: String = String.empty()
    var currency: String = String.empty()
    var paymentMethodIcons: List<String> = emptyList()
    var deliveryTimeInterval = String.empty()
}
