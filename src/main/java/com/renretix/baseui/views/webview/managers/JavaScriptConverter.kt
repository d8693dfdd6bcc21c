/*
 * Builds a JavaScript statement that dispatches a DOM CustomEvent and passes the value to it as
 * JSON serialized by Gson.
 */
package com.renretix.baseui.views.webview.managers

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class JavaScriptConverter {
    /**
     * For example, event "ready" with a map of detail to 1 gives window.dispatchEvent(new
     * CustomEvent('ready',{"detail":1})).
     */
    fun getJavaScript(event: String, value: Any?): String =
        BEGIN_TEXT + event + MIDDLE_TEXT + GsonInstrumentation.toJson(Gson(), value) + END_TEXT

    companion object {
        const val BEGIN_TEXT = "window.dispatchEvent(new CustomEvent('"
        const val MIDDLE_TEXT = "',"
        const val END_TEXT = "))"
    }
}
