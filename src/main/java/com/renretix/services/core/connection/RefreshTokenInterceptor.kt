/*
 * Intercepts OkHttp responses and, when a request fails with a 403 whose JSON error code is
 * INVALID_TOKEN, blocks until a new token is fetched, saves it in the user session, and sends the
 * request again with that token in the Authorization header. Other failures are passed on with
 * their body re-wrapped, because reading it to check the error code consumes the stream.
 */
package com.renretix.services.core.connection

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.renretix.core.CustomDisposable
import com.renretix.models.extensions.empty
import com.renretix.servicecore.internal.model.WSError
import com.renretix.services.usermanager.UserSessionManager
import com.renretix.tokenrefresh.TokenRefreshInterface
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

@Instrumented
class RefreshTokenInterceptor(private val tokenRefreshInterface: TokenRefreshInterface, private val userSessionManager: UserSessionManager) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (!response.isSuccessful) {
            // The body can be read only once, so it is kept as a string for both the 403 check and
            // the rebuilt response.
            val errorBody = response.body()!!.string()
            when {
                // The request is sent a second time, carrying the new token if one was obtained
                // and otherwise unchanged.
                isForbidden(response.code(), errorBody) -> return chain.proceed(recreateAuthToken(chain, request))
                else -> {
                    val builder = response.newBuilder()
                    // The body is rebuilt with the original content type because string() above
                    // drained the original stream.
                    val clone = builder.body(ResponseBody.create(response.body()!!.contentType(), errorBody)).build()
                    return clone
                }
            }
        }
        return response
    }

    private fun generateNewToken(): String {
        // The one-element array lets the callback lambdas set the result, and it stays empty on
        // error or timeout.
        val newApiToken = arrayOf(String.empty())
        // The latch holds this interceptor thread until either callback counts it down.
        val latch = CountDownLatch(1)
        val tokenRefreshCall = tokenRefreshInterface.getToken("CLIENT_ID_PLACEHOLDER")

        CustomDisposable(tokenRefreshCall).withLoader(false).run(
                { throwable ->
                    Log.e(TAG, "Error 403 when try to resolve forbidden")
                    latch.countDown()
                }, { token ->
            userSessionManager.saveAPIToken(token.getFormattedToken())
            newApiToken[0] = token.getFormattedToken()
            latch.countDown()
        })

        try {
            // The boolean from await is ignored, so after 20 seconds the method returns whatever
            // the array holds, which is empty if no token has arrived yet.
            latch.await(20L, TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            // Restores the interrupt flag that catching InterruptedException cleared.
            Thread.currentThread().interrupt()
            Log.e(TAG, "Timeout when try to resolve 403")
            e.printStackTrace()
        }

        return newApiToken[0]
    }

    private fun isForbidden(code: Int, errorBody: String): Boolean {
        val gson = Gson()
        val error = try {
            GsonInstrumentation.fromJson(gson, errorBody, WSError::class.java)
        } catch (e: JsonParseException) {
            null
        }
        // A body that is not valid JSON yields null and counts as not forbidden. For example, a
        // 403 with code "INVALID_TOKEN" gives true, while a 401 with the same body gives false.
        return code == 403 && error != null && error.code == INVALID_TOKEN

    }

    private fun recreateAuthToken(chain: Interceptor.Chain, originalRequest: Request): Request {
        val newToken = generateNewToken()
        // An empty token means the refresh failed or timed out, so the unchanged request is
        // returned.
        if (newToken.isNotEmpty()) {
            val builder = chain.request().newBuilder()
            // The formatted token is set as the header value as is, and the method and body are
            // copied from the original request.
            builder.header(AUTHORIZATION, newToken).header(CONTENT_TYPE, CONTENT_TYPE_VALUE).method(originalRequest.method(), originalRequest.body())
            return builder.build() as Request
        }
        return originalRequest
    }

    companion object {
        const val BEARER = "Bearer"
        private const val TAG = "RefreshTokenInterceptor"
        private const val CONTENT_TYPE = "Content-Type"
        private const val AUTHORIZATION = "Authorization"
        private const val INVALID_TOKEN = "INVALID_TOKEN"
        private const val CONTENT_TYPE_VALUE = "application/json; charset=utf-8"
    }
}
