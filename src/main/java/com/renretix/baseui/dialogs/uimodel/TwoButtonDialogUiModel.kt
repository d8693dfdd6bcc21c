package com.renretix.baseui.dialogs.uimodel

/**
 * Texts of a dialog with a title, a description and a positive and a negative button.
 */
interface TwoButtonDialogUiModel {

    fun title(): String?

    fun description(): String?

    fun positiveText(): String?

    fun negativeText(): String?
}
