package com.renretix.baseui.dialogs

/**
 * Host of a TwoButtonDialog, told which button was clicked.
 */
interface TwoButtonDialogInteraction {

    fun onPositiveClick()

    fun onNegativeClick()
}
