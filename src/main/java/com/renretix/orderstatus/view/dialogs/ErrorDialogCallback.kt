package com.renretix.orderstatus.view.dialogs

/** The buttons of the order status ErrorDialog. */
interface ErrorDialogCallback {
    fun onClickRetryErrorButton()
    fun onClickAcceptErrorButton()
}
