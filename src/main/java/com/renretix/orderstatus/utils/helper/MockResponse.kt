/*
 * Parses JSON text into typed objects with a new Gson instance each call. The parse goes through
 * New Relic's GsonInstrumentation wrapper so that it is traced.
 */
package com.renretix.orderstatus.utils.helper

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.lang.reflect.Type

@Instrumented
object MockResponse {

    fun <T> getMockedResponse(clazz: Class<T>, jsonResponse: String): T = GsonInstrumentation.fromJson(Gson(), jsonResponse, clazz)


    /**
     * T is taken from the caller and is not checked against listType.
     */
    fun <T> getMockedListResponse(jsonResponse: String, listType: Type): List<T> =  GsonInstrumentation.fromJson(Gson(), jsonResponse, listType)

}
