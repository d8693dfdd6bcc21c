/*
 * Models the outcome of a service call: Success carries a non-null output, while Failed and Error
 * carry a ServiceError or a ConnectionError.
 */
package com.renretix.models.response

import com.renretix.models.errors.ConnectionError
import com.renretix.models.errors.ServiceError

sealed class Response<out T> {
    data class Success<out R : Any>(val output: R) : Response<R>()
    data class Failed(val error: ServiceError) : Response<Nothing>()
    @Deprecated(message = "support old error model")
    data class Error(val error: ConnectionError) : Response<Nothing>()
}
