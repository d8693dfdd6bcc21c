/*
 * Holds one delivery-time option: message becomes the subtitle, and the option is enabled only
 * when orderAvailable is above zero, so 0 disables it and 2 enables it.
 */
package com.renretix.checkout.view.adapter

import com.renretix.baseui.components.adapters.OptionUiModel

open class DeliveryTimeUiModel<D>(
    override val title: String,
    private val message: String,
    val orderAvailable: Int,
    val data: D,
    selected: Boolean = false
) : OptionUiModel(orderAvailable > 0, selected) {
    override val subTitle: String
        get() = message
    override val isEnable: Boolean
        get() = orderAvailable > 0
}
