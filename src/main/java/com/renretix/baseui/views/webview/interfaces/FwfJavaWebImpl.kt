/*
 * Bridges web feature-flag calls to the native flag executor and returns the answers as JavaScript
 * events. isEnabled asks the executor, whose callback onFwfResponse builds a script with the
 * converter and hands it to the loader set by setLoaderJavaScript; setGlobal passes page
 * parameters to FwfManager.
 */
package com.renretix.baseui.views.webview.interfaces

import android.webkit.JavascriptInterface

import com.renretix.baseui.views.webview.callback.LoadJavaScriptInterface
import com.renretix.baseui.views.webview.managers.JavaScriptConverter
import com.renretix.baseui.views.webview.managers.MapConverter
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.fwf.businesslogic.managers.FwfManager
import com.renretix.models.fwf.FwfResult

import org.koin.core.KoinComponent
import org.koin.core.get

/**
 * Feature flag implementation class for the JavaWeb manager.
 */
class FwfJavaWebImpl : FwfJavaWebInterface, KoinComponent {
    private val fwfExecutor: FwfExecutor = get()
    private val mapConverter: MapConverter = get()
    private val javaScriptConverter: JavaScriptConverter = get()

    private var loadJavaScriptInterface: LoadJavaScriptInterface? = null

    /**
     * If no loader has been set, the result is dropped and the page receives no event.
     */
    private fun onFwfResponse(result: FwfResult) {
        loadJavaScriptInterface?.onLoadJavaScript(
            javaScript = javaScriptConverter.getJavaScript(event = EVENT, value = Result(result))
        )
    }

    override fun setLoaderJavaScript(loadJavaScriptInterface: LoadJavaScriptInterface?) {
        this.loadJavaScriptInterface = loadJavaScriptInterface
    }

    @JavascriptInterface
    override fun isEnabled(flag: String) {
        // The answer arrives later through onFwfResponse, not as the return value of this method.
        fwfExecutor.getFeature(flag, ::onFwfResponse)
    }

    @JavascriptInterface
    override fun setGlobal(params: String) {
        // The JSON string is parsed into a map before it is passed to FwfManager.
        FwfManager.setParams(items = mapConverter.getMap(trackingDataJson = params))
    }

    data class Result(val detail: FwfResult)

    companion object {
        private const val EVENT = "fwf:flagsIsEnabled"
    }
}
