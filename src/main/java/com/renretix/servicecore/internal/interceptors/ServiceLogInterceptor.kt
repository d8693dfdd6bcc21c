/*
 * In debug mode, records each response body with its URL and the current time in
 * EventLogRepository, then returns a response rebuilt with the same body text. Outside debug mode,
 * requests pass straight through. Because reading a body consumes it, processDemoRequest reads it
 * once into a string, logs that string and creates a new ResponseBody with the original content
 * type.
 */
package com.renretix.servicecore.internal.interceptors

import com.newrelic.agent.android.instrumentation.Instrumented
import com.renretix.logger.businesslogic.report.ReportHandlerInterface
import com.renretix.models.log.EventLogRepository
import com.renretix.models.models.db.EventData
import com.renretix.servicecore.internal.utils.NoNetworkException

import java.io.IOException
import java.util.Calendar

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

@Instrumented
internal class ServiceLogInterceptor constructor(
        private val repository: EventLogRepository,
        private val debug: Boolean,
        private val reportHandler: ReportHandlerInterface
) : BaseInterceptor() {

    override fun intercept(chain: Interceptor.Chain): Response {
        return if (debug) {
            processDemoRequest(chain)
        } else {
            chain.proceed(chain.request())
        }
    }

    private fun processDemoRequest(chain: Interceptor.Chain): Response {
        return try {
            val response = chain.proceed(chain.request())
            // Loads the whole body into memory. A null body throws here and is handled by the
            // catch below.
            val responseBodyString = response.body()!!.string()
            val urlString = chain.request().url().toString()
            saveData(urlString, responseBodyString)

            // The body was consumed above, so it is rebuilt from the read string.
            val newBuilder: Response.Builder = response.newBuilder()
            val realResponse: Response = newBuilder
                    .body(ResponseBody.create(
                            response.body()!!.contentType(),
                            responseBodyString))
                    .build()
            realResponse
        } catch (e: Exception) {
            reportHandler.logExceptionHandler(e)
            if (e is IOException || e is NoNetworkException) throw e
            throw IOException("Service error 403. The response body could not be read", e)
        }

    }

    private fun saveData(urlString: String, response: String) {
        // The logged time is when the response was read, not when the request was sent.
        val rightNow = Calendar.getInstance()
        val now = rightNow.time
        repository.saveLog(EventData.createServiceInstance(urlString, now, response))
    }
}
