package com.renretix.donation.view.adapter

import com.renretix.baseui.components.adapters.OptionClickableTextUiModel

/**
 * Title is the amount and subtitle the description. Data is the payload handed back when the item
 * is clicked.
 */
open class DonationsAmountUiModel<D>(
    private val amount: String,
    private val description: String,
    val data: D,
    selected: Boolean = false
) : OptionClickableTextUiModel(selected) {

    override fun getSubTitle(): String {
        return description
    }

    override fun getTitle(): String {
        return amount
    }

    override fun getClickableText(): String {
        return "Restablecer"
    }
}
