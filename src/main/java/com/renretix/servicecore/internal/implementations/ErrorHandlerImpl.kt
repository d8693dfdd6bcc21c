/*
 * Turns a failed call's Throwable into a ConnectionError and decides whether to pass it to an
 * optional callback. handle sends an HttpException through getConnectionError, which parses the
 * error body and then maps the HTTP status to an httpCategory. Any other throwable gets category 6
 * for NoNetworkException or 5 otherwise. The body is parsed either by ErrorUtils or by Gson into
 * the class set with withTypeParse. The setters change this instance's state and return it so they
 * can be chained, and handle reads that state, so configuration has to be done before handle is
 * called.
 */
package com.renretix.servicecore.internal.implementations

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.renretix.models.errors.ConnectionError
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.valueOrDefault
import com.renretix.servicecore.internal.core.errors.BasicError
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.core.errors.ErrorParse
import com.renretix.servicecore.internal.core.errors.ErrorUIHandler
import com.renretix.servicecore.internal.core.errors.ErrorUtils
import com.renretix.servicecore.internal.core.errors.SupportedErrors
import com.renretix.servicecore.internal.model.WSError
import com.renretix.servicecore.internal.utils.NoNetworkException
import retrofit2.HttpException

@Instrumented
internal class ErrorHandlerImpl(private val errorUIHandler: ErrorUIHandler) : ErrorHandler {

    var ignoreUIErrors = false
    /**
     * Target class for Gson when typeOfParse is not DEFAULT; a parsed result that is not a
     * BasicError is discarded.
     */
    private var typeParse: Class<*> = WSError::class.java
    /**
     * DEFAULT sends parsing through ErrorUtils.handleError; any other value uses Gson with
     * typeParse.
     */
    private var typeOfParse: ErrorParse = ErrorParse.DEFAULT
    /**
     * Matched by errorName against a parsed error's code or category; with the empty default no
     * error counts as known.
     */
    var supportedErrors: Set<SupportedErrors> = mutableSetOf()

    /**
     * Any exception, including a failed cast when throwable is not an HttpException, yields
     * ConnectionError.default instead.
     */
    private fun getConnectionError(throwable: Throwable?): ConnectionError {
        return try {
            val exceptionResponse: HttpException = throwable as HttpException
            val code = exceptionResponse.code()
            val webServiceError: WSError = if (typeOfParse == ErrorParse.DEFAULT) {
                ErrorUtils.handleError(
                        exceptionResponse,
                        errorUIHandler
                )
            } else {
                // Parses the error body into the configured error type
                var parsedError = WSError()
                // When there is no error body, show500Error is called and an empty WSError is
                // used.
                if (exceptionResponse.response()?.errorBody() != null) {
                    parsedError = WSError()
                    try {
                        // A null body string falls back to "{}" so that Gson still gets a JSON
                        // object.
                        val errorBody = exceptionResponse.response()?.errorBody()?.string() ?: "{}"
                        val parsed = GsonInstrumentation.fromJson(Gson(), errorBody, typeParse)
                        if (parsed is BasicError) {
                            parsedError = WSError(
                                    parsed.code(),
                                    parsed.cause(),
                                    listOf(parsed.message()),
                                    parsed.message()
                            )
                        }
                    } catch (e: Exception) {
                        // Parse failures are only printed, and the empty WSError is still
                        // returned.
                        e.printStackTrace()
                    }
                } else {
                    errorUIHandler.show500Error()
                }
                parsedError
            }

            val connectionError = when (code) {
                400,
                401,
                404 -> {
                    // Known only when there is no category and the code matches a supported
                    // errorName; for example, category null and code "X" with a supported "X"
                    // gives true.
                    val knownError = webServiceError.errorCategory.isNullOrEmpty() && supportedErrors
                            .any { it.errorName == webServiceError.code }
                    // Category is used over code only when both are non-empty; otherwise code is
                    // used, with the status text (for example "404") passed as the default.
                    val errorCode = if (webServiceError.errorCategory.isNullOrEmpty().not()
                            && webServiceError.code().isNullOrEmpty().not()) {
                        webServiceError.errorCategory
                    } else webServiceError.code
                    // httpCategory is 1 only for a known error that has a non-empty code, and 0
                    // otherwise.
                    ErrorUtils.generateConnectionError(
                        code = code,
                        messages = webServiceError.messages,
                        category = errorCode.valueOrDefault(code.toString()),
                        message = webServiceError.errorCategory,
                        isHandbableError = knownError,
                        httpCategory = if (knownError && webServiceError.code.isNullOrEmpty().not()) 1 else 0,
                        errorDetail = webServiceError.errorDetail
                    )
                }
                // Uses category, or code when there is none, as the message, and forwards messages
                // only when category is null; it is never marked handleable.
                412 -> {
                    val errorCode = webServiceError.errorCategory ?: webServiceError.code
                    ErrorUtils.generateConnectionError(
                            code = code,
                            messages = if (webServiceError.errorCategory == null)
                                webServiceError.messages
                            else null,
                            message = errorCode,
                            isHandbableError = false,
                            httpCategory = 7
                    )
                }
                // 500, 503 and all other statuses carry an empty message and categories 2, 4 and 3
                // respectively, and are never handleable.
                500 -> ErrorUtils.generateConnectionError(
                        code = code,
                        message = String.empty(),
                        isHandbableError = false,
                        httpCategory = 2
                )
                503 -> ErrorUtils.generateConnectionError(
                        code = code,
                        message = String.empty(),
                        isHandbableError = false,
                        httpCategory = 4
                )
                else -> ErrorUtils.generateConnectionError(
                        code = code,
                        message = String.empty(),
                        isHandbableError = false,
                        httpCategory = 3
                )
            }
            connectionError
        } catch (e: Exception) {
            ConnectionError.default
        }
    }

    /**
     * The callback always gets false as its third argument here; executeAnyway does not apply to
     * these failures.
     */
    private fun handleGeneralExceptions(
            throwable: Throwable,
            error: ((Throwable, ConnectionError, Boolean) -> Unit)?
    ) {
        val connectionError = ConnectionError.Builder()
                .withErrorMessage(String.empty())
                .withHttpCategory(
                        if (throwable is NoNetworkException)
                            6
                        else 5
                )
                .build()
        // With a null callback the failure is not reported anywhere.
        error?.invoke(throwable, connectionError, false)
    }

    private fun handleHttpException(
            throwable: Throwable,
            error: ((Throwable, ConnectionError, Boolean) -> Unit)?,
            executeAnyway: Boolean
    ) {
        val connectionError = getConnectionError(throwable)
        // Unavailable errors navigate away; the callback runs only when executeAnyway asks for it.
        if (connectionError.isUnavailableError()) {
            errorUIHandler.unavailableErrorNavigation()
            if (!executeAnyway) return
        }
        // True only for category 1 with a non-null message whose errorCategory matches a supported
        // errorName.
        val isUnSupportedError = connectionError.httpCategory == 1
            && connectionError.errorMessage != null
            && supportedErrors.any { it.errorName == connectionError.errorCategory }

        // The callback runs for such errors, for errors not flagged handleable, or whenever
        // executeAnyway is set; other handleable errors are not forwarded.
        if ((isUnSupportedError || !connectionError.isHandableError || executeAnyway)) {
            error?.invoke(
                throwable,
                connectionError,
                isUnSupportedError)
        }

        if (!ignoreUIErrors) {
        }
    }

    /**
     * Only HttpException failures honour executeAnyway; every other throwable goes to the general
     * path.
     */
    override fun handle(
            throwable: Throwable,
            error: ((Throwable, ConnectionError, Boolean) -> Unit)?,
            executeAnyway: Boolean
    ) {
       when (throwable) {
           is HttpException -> handleHttpException(throwable = throwable,
               error = error,
               executeAnyway = executeAnyway)
           else -> handleGeneralExceptions(throwable = throwable,
               error = error)
       }
    }

    /**
     * This setter and the ones below change this instance and return it, so several can be
     * chained.
     */
    override fun ignoreUIErrorOnly(ignore: Boolean): ErrorHandler = apply {
        this.ignoreUIErrors = ignore
    }

    override fun setParseType(errorParse: ErrorParse): ErrorHandler = apply {
        this.typeOfParse = errorParse
    }

    override fun <T : BasicError> withTypeParse(clazz: Class<T>): ErrorHandler = apply {
        this.typeParse = clazz
    }

    /**
     * Replaces the previous set rather than adding to it.
     */
    override fun withKnownErrors(errors: Set<SupportedErrors>): ErrorHandler {
        this.supportedErrors = errors
        return this
    }
}
