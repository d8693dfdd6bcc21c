/*
 * Declares the web-callable error-logging method and tags this interface logger.error() through
 * its companion constant.
 */
package com.renretix.baseui.views.webview.interfaces

import android.webkit.JavascriptInterface

interface LogExceptionJavaWebInterface : JavaWebInterface {
    @JavascriptInterface
    fun logException(tagName: String, exception: String)

    override fun getTag(): String {
        return TAG
    }

    companion object {
        private const val TAG = "logger.error()"
    }
}
