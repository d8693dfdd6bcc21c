package com.renretix.baseui.dialogs.uimodel

/**
 * Texts of a dialog with a title, a description and one button.
 */
interface GenericDialogUiModel {

    fun title(): String?

    fun description(): String?

    fun textButton(): String?
}
