/*
 * Carries a section action together with an order's id, state and status time, plus optional shop
 * and order details.
 */
package com.renretix.orderstatus.services.dtos

import com.renretix.models.extensions.empty
import com.renretix.orderstatus.view.uimodels.Section

/**
 * The last four fields are nullable, so callers may pass null in place of the String.empty()
 * defaults.
 */
data class WrapperSectionInfoData(
    val action: Section.Action,
    val orderId: Long,
    val orderState: String,
    val orderStatusTime: String,
    val phoneMarketPlace: String? = String.empty(),
    val shopName: String? = String.empty(),
    val businessType: String? = String.empty(),
    val orderDate: String? = String.empty()
)
