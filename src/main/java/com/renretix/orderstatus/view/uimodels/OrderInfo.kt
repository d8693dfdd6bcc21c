/*
 * Immutable order display data, with generated equals and copy covering all seven properties.
 */
package com.renretix.orderstatus.view.uimodels

import com.renretix.commons.properties.AppPlatform

data class OrderInfo(
    val deliveryType: String,
    val icon: String,
    val restaurantVertical: Boolean,
    val appPlatform: AppPlatform,
    val appLabel: String,
    val composedVertical: String,
    val deliveryTimeRange: String,
)
