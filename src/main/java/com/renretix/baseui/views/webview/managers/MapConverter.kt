/*
 * Parses a JSON object into a map of string keys to string values through Gson.
 */
package com.renretix.baseui.views.webview.managers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MapConverter {

    /**
     * The anonymous TypeToken keeps the generic map type, which erasure would otherwise remove.
     */
    fun getMap(trackingDataJson: String): Map<String, String> = GsonInstrumentation.fromJson(
        Gson(),
        trackingDataJson,
        object : TypeToken<Map<String, String>>() {}.type
    )
}
