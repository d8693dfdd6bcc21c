/*
 * Lets web JavaScript report errors: each logException call wraps the message text in a new
 * Exception and passes it, with the tag name, to the report handler.
 */
package com.renretix.baseui.views.webview.interfaces

import android.webkit.JavascriptInterface

import com.renretix.logger.businesslogic.report.ReportHandlerInterface

import org.koin.core.KoinComponent
import org.koin.core.get

class LogExceptionJavaWebImpl: LogExceptionJavaWebInterface, KoinComponent {
    private val reportHandlerInterface: ReportHandlerInterface = get()

    @JavascriptInterface
    override fun logException(tagName: String, exception: String) {
        reportHandlerInterface.logExceptionHandler(tagName, Exception(exception))
    }
}
