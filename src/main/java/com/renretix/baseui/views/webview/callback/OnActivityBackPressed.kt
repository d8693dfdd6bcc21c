package com.renretix.baseui.views.webview.callback

/**
 * Told when the host activity's back button is pressed.
 */
interface OnActivityBackPressed {

    fun onActivityBackPressed()
}
