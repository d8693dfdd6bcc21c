/*
 * Gives a two-button dialog its title, description and button texts through the
 * TwoButtonDialogUiModel getters.
 */
package com.renretix.shoplist.view.uimodels

import com.renretix.baseui.dialogs.uimodel.TwoButtonDialogUiModel

/**
 * The fields are private, so callers read them only through the overridden getters and not as
 * data-class properties.
 */
data class PickUpOnlinePaymentUiModel(
    private val title: String,
    private val description: String,
    private val positiveText: String,
    private val negativeText: String
) : TwoButtonDialogUiModel {
    override fun description(): String {
        return description
    }

    override fun negativeText(): String {
        return negativeText
    }

    override fun positiveText(): String {
        return positiveText
    }

    override fun title(): String {
        return title
    }

}
