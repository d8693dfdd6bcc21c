/*
 * Turns a failed service call into a callback on ErrorManagerCallback. HTTP errors are parsed by
 * ConnectionErrorHandler. An unavailable error becomes serviceUnavailable, and any other result
 * becomes serviceDidFail. Every other throwable becomes a services ConnectionError with an empty
 * message and code 6 or 5, depending on whether it is a NoNetworkException.
 */
package com.renretix.core

import com.renretix.baseui.deprecated.dialog.error.ErrorManagerCallback
import com.renretix.baseui.deprecated.interfaces.ErrorManagerI
import com.renretix.models.extensions.empty
import com.renretix.services.core.connection.ConnectionError
import com.renretix.services.core.connection.ConnectionErrorHandler
import com.renretix.servicecore.internal.utils.NoNetworkException
import javax.inject.Inject
import retrofit2.HttpException

class ErrorManager @Inject constructor(private val errorHandler: ConnectionErrorHandler) : ErrorManagerI {

    override fun manageError(throwable: Throwable, callback: ErrorManagerCallback) {
        when (throwable) {
            is HttpException -> {
                val error = errorHandler.handleServiceError(throwable)
                if (error.isUnavailableError()) {
                    // The fully qualified name selects the models ConnectionError rather than the
                    // services ConnectionError imported above.
                    callback.serviceUnavailable(com.renretix.models.errors.ConnectionError.default)
                } else {
                    callback.serviceDidFail(error.convert())
                }
            }
            else -> {
                val networkError = throwable is NoNetworkException
                // The code is 6 only for NoNetworkException. For example, a timeout or parsing
                // exception gets 5.
                val error = ConnectionError(String.empty(), if (networkError) 6 else 5)
                callback.serviceDidFail(error.convert())
            }
        }
    }
}
