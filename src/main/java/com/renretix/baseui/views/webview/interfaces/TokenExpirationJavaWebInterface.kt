package com.renretix.baseui.views.webview.interfaces

import android.webkit.JavascriptInterface

/**
 * An interface that lets the web request a token refresh.
 */
interface TokenExpirationJavaWebInterface : JavaWebInterface {
    /**
     * Called from the web when it needs a new token.
     */
    @JavascriptInterface
    fun refreshToken()

    /**
     * All implementations share this one tag.
     */
    override fun getTag(): String {
        return TAG
    }

    companion object {
        private const val TAG = "TokenExpirationWebInterface"
    }
}
