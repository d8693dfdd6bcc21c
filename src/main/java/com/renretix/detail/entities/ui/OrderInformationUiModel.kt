/*
 * Order summary state for display: optional text, visibility flag, total amount and product count
 * defaulting to 0.
 */
package com.renretix.detail.entities.ui

import com.renretix.models.cart.data.BrandedCampaignState
import com.renretix.models.extensions.empty

data class OrderInformationUiModel(
    val text: String?,
    val show: Boolean,
    val totalAmount: Double,
    val quantityProduct: Int? = 0,
) {
    /**
     * Declared outside the constructor, so these two fields are left out of equals, hashCode and
     * toString, and copy resets them to defaults.
     */
    var brandedCampaignState : BrandedCampaignState = BrandedCampaignState.NO_CHANGE
    var brandedCampaignMessage : String = String.empty()

    companion object {
        internal val mock = OrderInformationUiModel(
            text = String.empty(), show = true, totalAmount = 200.0, quantityProduct = 1
        )
    }
}
