package com.renretix.baseui.views.webview.interfaces

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

import com.renretix.baseui.views.webview.callback.OnWebBackPressed

/**
 * The web's back request, handed to the screen on the main thread (the bridge calls in on its own
 * thread).
 */
class NavigationJavaWebImpl : NavigationJavaWebInterface {

    override var onWebBackPressed: OnWebBackPressed? = null

    @JavascriptInterface
    override fun onBack() {
        Handler(Looper.getMainLooper()).post { onWebBackPressed?.onWebBackPressed() }
    }
}
