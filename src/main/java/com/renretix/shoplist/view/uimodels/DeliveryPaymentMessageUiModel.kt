/*
 * Supplies a title, description and button text to anything that takes a GenericDialogUiModel.
 */
package com.renretix.shoplist.view.uimodels

import com.renretix.baseui.dialogs.uimodel.GenericDialogUiModel

/**
 * All three texts are set once in the constructor, and the overrides return them unchanged on
 * every call.
 */
class DeliveryPaymentMessageUiModel(
    private val title: String,
    private val description: String,
    private val button: String
) : GenericDialogUiModel {

    override fun description(): String = description

    override fun textButton(): String = button

    override fun title(): String = title
}
