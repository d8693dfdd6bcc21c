package com.renretix.checkout.businesslogic.viewmodels

import com.renretix.checkout.view.adapter.DeliveryTimeUiModel
import com.renretix.models.models.shopping.DeliveryDate

/**
 * By default the first time is selected; -1 is the only value meaning no selection.
 */
data class DeliveryTimeDataVo(
    val selectedPosition: Int = 0,
    val preOrderTimes: List<DeliveryTimeUiModel<DeliveryDate>> = emptyList(),
) {
    /**
     * Returns true if selectedPosition is different from -1
     * -1 means that user did not select a delivery time
     */
    val isSelectedPosition: Boolean
        get() = selectedPosition != -1
}
