/*
 * Declares the feature-flag methods exposed to web JavaScript and tags this interface
 * FwfWebInterface through its companion constant.
 */
package com.renretix.baseui.views.webview.interfaces

import android.webkit.JavascriptInterface

interface FwfJavaWebInterface : JavaWebInterface {
    @JavascriptInterface
    fun isEnabled(params: String)

    @JavascriptInterface
    fun setGlobal(params: String)

    override fun getTag(): String {
        return TAG
    }

    companion object {
        private const val TAG = "FwfWebInterface"
    }
}
