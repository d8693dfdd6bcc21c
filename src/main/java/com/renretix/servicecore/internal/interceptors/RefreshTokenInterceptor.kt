/*
 * Retries a request once with a fresh token when the server rejects the current one. intercept
 * sends the request, and isForbidden peeks at a 403 body and parses it as WSError; only a code
 * equal to INVALID_TOKEN leads to recreateAuthToken. That path blocks the calling OkHttp thread in
 * generateNewToken until the InitialData token call reports back or 20 seconds pass. The stripped
 * token is saved through ServiceProperties, and the request is rebuilt with new Authorization and
 * JSON Content-Type headers. If no token arrived, the original request is simply sent again.
 */
package com.renretix.servicecore.internal.interceptors

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.newrelic.agent.android.instrumentation.Instrumented
import com.renretix.commons.properties.AppProperties
import com.renretix.commons.properties.UserProperties
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.notNull
import com.renretix.models.results.TokenRefreshResult
import com.renretix.servicecore.internal.model.WSError
import com.renretix.servicecore.internal.core.ServiceProperties
import com.renretix.servicecore.internal.rx.TokenSingleDisposable
import com.renretix.servicecore.services.InitialData

import io.reactivex.Scheduler

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Instrumented
internal class RefreshTokenInterceptor(
        private val userProperties: UserProperties,
        private val appProperties: AppProperties,
        private val serviceProperties: ServiceProperties,
        private val initialData: InitialData,
        private val gson: GsonBuilder,
        private val ioScheduler: Scheduler,
        private val threadMain: Scheduler
) : BaseInterceptor() {

    override fun intercept(chain: Interceptor.Chain): Response {
        val mOriginal = chain.request()
        // chain.request() is the same request as mOriginal; it is kept separately for the rebuild.
        val response = chain.proceed(chain.request())

        if (!response.isSuccessful && isForbidden(response.code(), response)) {
            // One retry only: if the retried call fails, its response is returned with no further
            // refresh. The first response is closed, as its body is only peeked.
            response.close()
            return chain.proceed(recreateAuthToken(chain, mOriginal))
        }
        return response
    }

    private fun isForbidden(code: Int, response: Response): Boolean {
        if (code == 403) {
            // peekBody copies the body without consuming it, so a response that is not treated as
            // forbidden can still be read by the caller. A missing body gives an empty string.
            val body = response.body()?.let { response.peekBody(Long.MAX_VALUE) }
            val bodyString = body?.string() ?: String.empty()
            // A body Gson cannot parse, such as HTML or truncated JSON, counts as not forbidden,
            // so no refresh is tried.
            val wsError = try {
                gson.create().fromJson(bodyString, WSError::class.java)
            } catch (e: JsonParseException) {
                return false
            }
            return wsError.notNull() && wsError.code == INVALID_TOKEN
        }
        return false
    }

    private fun recreateAuthToken(chain: Interceptor.Chain, original: Request): Request {
        val newApiToken = generateNewToken()
        // An empty token means the refresh call failed or did not answer within the wait.
        return if (newApiToken.isNotEmpty()) {
            // header() replaces any existing Authorization and Content-Type values instead of
            // adding duplicates.
            chain.request().newBuilder()
                    .header(AUTHORIZATION, newApiToken)
                    .header(CONTENT_TYPE, CONTENT_TYPE_VALUE)
                    .method(original.method(), original.body())
                    .build()
        } else {
            original
        }
    }

    // Blocks for up to 20 seconds waiting for the token refresh to finish.
    private fun generateNewToken(): String {
        // Written from the success callback, which may run on another thread; it is read only
        // after the latch is released or times out.
        var newApiToken = String.empty()
        // Both the success and the error callback count down, so await returns early in either
        // case.
        val lock = CountDownLatch(1)

        TokenSingleDisposable(
                initialData.getToken(appProperties.appParamId(), userProperties.userHash()),
                { result: TokenRefreshResult ->
                    newApiToken = success(result)
                    lock.countDown()
                },
                { _: Throwable -> lock.countDown() },
                ioScheduler,
                threadMain
        ).execute()

        try {
            // The await result is ignored: on timeout the method returns whatever token is held,
            // normally still empty.
            lock.await(20, TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            // Restores the interrupt flag so code further up the thread can still see the
            // interruption.
            Thread.currentThread().interrupt()
            e.printStackTrace()
        }

        return newApiToken
    }

    private fun success(result: TokenRefreshResult): String {
        // Example: "Bearer abc " becomes "abc". This bare token is both saved and sent as the
        // Authorization value.
        val token = result.token.replace("Bearer ", String.empty()).trim()
        serviceProperties.saveApiToken(token)
        return token
    }
}
