/*
 * Carries order progress inputs as one immutable value: four flags, platform, label strings,
 * estimated time and order state, compared field by field.
 */
package com.renretix.orderstatus.view.uimodels

import com.renretix.commons.properties.AppPlatform
import com.renretix.orderstatus.utils.enums.OrderState

internal data class ProgressInfo(
    val pickUp: Boolean,
    val logistic: Boolean,
    val preOrder: Boolean,
    val restaurantVertical: Boolean,
    val appPlatform: AppPlatform,
    val appLabel: String,
    val composedVertical: String,
    val estimatedTime: String,
    val orderState: OrderState
)
