/*
 * Declares a web-callable onBack method and a settable OnWebBackPressed callback for implementers,
 * and tags this interface NavigationWebInterface.
 */
package com.renretix.baseui.views.webview.interfaces

import android.webkit.JavascriptInterface

import com.renretix.baseui.views.webview.callback.OnWebBackPressed

interface NavigationJavaWebInterface : JavaWebInterface {
    var onWebBackPressed: OnWebBackPressed?

    @JavascriptInterface
    fun onBack()

    override fun getTag(): String {
        return TAG
    }

    companion object {
        private const val TAG = "NavigationWebInterface"
    }
}
