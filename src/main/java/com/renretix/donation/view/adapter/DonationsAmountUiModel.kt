/*
 * Exposes a donation amount as a selectable option, with the amount as title, the description as
 * subtitle and any payload D carried along.
 */
package com.renretix.donation.view.adapter

import com.renretix.baseui.components.adapters.OptionClickableTextUiModel

open class DonationsAmountUiModel<D>(
    private val amount: String,
    private val description: String,
    val data: D,
    selected: Boolean = false
) : OptionClickableTextUiModel(true, selected) {

    override val subTitle: String
        get() = description

    override val title: String
        get() = amount

    /**
     * Every option returns this same fixed label.
     */
    val clickableText: String
        get() = "Restablecer"
}
