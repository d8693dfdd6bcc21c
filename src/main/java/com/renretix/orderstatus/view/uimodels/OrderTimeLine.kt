/*
 * Immutable timeline data whose equality compares stepStatesDescription element by element, in
 * order.
 */
package com.renretix.orderstatus.view.uimodels

data class OrderTimeLine(
    val deliveryType: String,
    val orderStepCode: String,
    val isCourierVertical: Boolean,
    val deliveryTimeRange: String,
    val stepStatesDescription: List<String>,
)
