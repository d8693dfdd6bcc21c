/*
 * Groups nullable demand capacity, rules and message into one value.
 */
package com.renretix.detail.entities.ui

data class ShopDemandUIModel(
    val capacity: DemandCapacity?,
    val rules: DemandRulesUIModel?,
    val message: DemandMessageUIModel?
)
