/*
 * Immutable value pairing four progress flags, estimated time and order state with a list of step
 * description strings.
 */
package com.renretix.orderstatus.view.uimodels

import com.renretix.orderstatus.utils.enums.OrderState

internal data class ProgressTimeLine(
    val pickUp: Boolean,
    val logistic : Boolean,
    val preOrder : Boolean,
    val restaurantVertical : Boolean,
    val estimatedTime : String,
    val orderState: OrderState,
    val stepStatesDescription: List<String>
)
