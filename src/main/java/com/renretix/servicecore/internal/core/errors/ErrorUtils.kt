/*
 * Builds ConnectionError values and turns a Retrofit HttpException into a WSError. handleError
 * first checks for an error body. With one, parseErrorMessage decodes it with the shared Gson
 * instance. Without one, the UI handler is told to show a server error and an empty WSError is
 * returned. Parsing failures are printed, not rethrown, and leave the default WSError in place.
 */
package com.renretix.servicecore.internal.core.errors

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.renretix.models.errors.ConnectionError
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.notNull
import com.renretix.servicecore.internal.model.WSError
import retrofit2.HttpException
import java.io.IOException

@Instrumented
internal object ErrorUtils {
    /**
     * One Gson instance is reused for every parse done by this object.
     */
    private val gson = Gson()

    /**
     * Generate a ConnectionError
     */
    fun generateConnectionError(
        code: Int = 0,
        messages: List<String>? = null,
        category: String = String.empty(),
        message: String? = null,
        isHandbableError: Boolean = false,
        httpCategory: Int = 0,
        errorDetail: String? = null
    ): ConnectionError {
        return ConnectionError.Builder()
            .apply {
                withCode(code)
                // A null message becomes the empty string, so the builder never receives null
                // here.
                withErrorMessage(message ?: String.empty())
                withErrorCategory(category)
                withIsHandableError(isHandbableError)
                withHttpCategory(httpCategory)
                withErrorDetail(errorDetail)
                // Messages are set only when the list has entries; null or an empty list leaves
                // the builder's default.
                if (messages != null && messages.isNotEmpty()) withMessages(messages)
            }
            .build()
    }

    private fun parseErrorMessage(exception: HttpException): WSError {
        var wsError = WSError()
        try {
            // string() reads the body to its end, and a response body can be read only once, so
            // only this call may consume it.
            wsError = gson.fromJson(exception.response()?.errorBody()?.string(), WSError::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return wsError
    }

    @Throws(IOException::class, NullPointerException::class)
    fun handleError(exception: HttpException, errorUiHandler: ErrorUIHandler): WSError {
        var errorWs = WSError()

        if (exception.response()?.errorBody().notNull()) {
            errorWs = parseErrorMessage(exception)
        } else {
            // Without a body, the only signal to the user is this UI call; the returned WSError is
            // the default instance.
            errorUiHandler.show500Error()
        }

        return errorWs
    }
}
