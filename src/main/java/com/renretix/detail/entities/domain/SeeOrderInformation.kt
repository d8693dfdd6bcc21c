/*
 * Carries an order summary (text, a visibility flag, the total and the product count) plus branded
 * campaign state that is set after construction.
 */
package com.renretix.detail.entities.domain

import com.renretix.models.cart.data.BrandedCampaignState
import com.renretix.models.extensions.empty

data class SeeOrderInformation(val text: String?,
                               val show: Boolean,
                               val totalAmount: Double,
                               val quantityProduct: Int? = 0) {
    companion object {
        internal fun getMock() = mock

        /**
         * A fixed sample whose text matches a total of 200.0 for one product.
         */
        private val mock =
                SeeOrderInformation(
                        "$200.0",
                        true,
                        200.0,
                        1)
    }

    /**
     * These are declared outside the constructor, so equals, hashCode and copy ignore them.
     */
    var brandedCampaignState = BrandedCampaignState.NO_CHANGE
    var brandedCampaignMessage = String.empty()
}
