/*
 * Handles a failed call's throwable, passing it, a ConnectionError and a flag to the optional
 * error callback. The setters return an ErrorHandler, so settings can be chained before handle.
 */
package com.renretix.servicecore.internal.core.errors

import com.renretix.models.errors.ConnectionError

interface ErrorHandler {

    fun handle(
        throwable: Throwable,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)?,
        executeAnyway: Boolean
    )

    fun ignoreUIErrorOnly(ignore: Boolean): ErrorHandler

    fun setParseType(errorParse: ErrorParse): ErrorHandler

    fun <T : BasicError> withTypeParse(clazz: Class<T>): ErrorHandler

    fun withKnownErrors(errors: Set<SupportedErrors>): ErrorHandler
}
