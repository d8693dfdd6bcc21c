package com.renretix.baseui.views.webview.callback

/**
 * Runs a script in the web page, as the JavaScript bridges answer the web.
 */
interface LoadJavaScriptInterface {

    fun onLoadJavaScript(javaScript: String)
}
