/*
 * Holds a one-button dialog's title, description and button text, each possibly null, and returns
 * them unchanged.
 */
package com.renretix.baseui.dialogs.uimodel

/**
 * Fixed texts of a one-button dialog.
 */
class DialogUiModel(private val title: String?, private val description: String?, private val textButton: String?) : GenericDialogUiModel {

    override fun title(): String? = title

    override fun description(): String? = description

    override fun textButton(): String? = textButton
}
