/*
 * Turns a JSON string into an instance of the given class using a new Gson routed through an
 * instrumentation wrapper.
 */
package com.renretix.chat.utils

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object MockResponse {

  fun <T : Any> getMockedResponse(clazz: Class<T>, jsonResponse: String): T =
    GsonInstrumentation.fromJson(Gson(), jsonResponse, clazz)
}
