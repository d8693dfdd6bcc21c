package com.renretix.baseui.dialogs

/**
 * Host of a GenericDialog, told when its button is clicked.
 */
interface GenericDialogInteraction {

    fun onDialogAction()
}
