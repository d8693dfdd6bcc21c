/*
 * isRestaurant matches businessType against RESTAURANT's value, ignoring case. Any other type
 * counts as a new vertical.
 */
package com.renretix.detail.entities.ui

import com.renretix.models.models.utils.BusinessType

class ShopUiModel(
    val id: Long,
    val businessType: String
) {

    val isNewVertical: Boolean
        get() = !isRestaurant

    val isRestaurant: Boolean
        get() = businessType.equals(BusinessType.RESTAURANT.value, true)
}
