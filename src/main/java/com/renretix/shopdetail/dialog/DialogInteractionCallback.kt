package com.renretix.shopdetail.dialog

/**
 * Receives the edited choices when a MultipleChoiceDialog is accepted.
 */
interface DialogInteractionCallback {
    fun onDialogAcceptClick(items: List<Any>)
}
