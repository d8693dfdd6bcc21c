package com.renretix.baseui.views.webview.interfaces

import com.renretix.baseui.views.webview.callback.LoadJavaScriptInterface

/**
 * This is the base class to deal with any JavaScriptInterface.
 */
interface JavaWebInterface {

    /**
     * Sets the loader used to run JavaScript in the web; does nothing by default.
     */
    fun setLoaderJavaScript(loadJavaScriptInterface: LoadJavaScriptInterface?) {}

    /**
     * Getter of JavascriptInterface tag
     */
    fun getTag(): String

}
