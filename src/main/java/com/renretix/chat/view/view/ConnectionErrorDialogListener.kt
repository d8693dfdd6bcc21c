/*
 * Receives the accept and retry taps from ConnectionErrorDialog.
 */
package com.renretix.chat.view.view

interface ConnectionErrorDialogListener {
    fun onClickAcceptButton()
    fun onClickRetryButton()
}
