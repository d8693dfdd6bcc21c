package com.renretix.baseui.views.webview.callback

/**
 * Told when the web page asks to go back.
 */
interface OnWebBackPressed {

    fun onWebBackPressed()
}
