/*
 * Represents a call outcome as a success with a value, an error with an optional code, or a
 * network failure.
 */
package com.renretix.payment.services.apiclient

sealed class ResultWrapper<out T> {
    data class Success<out T>(val value: T) : ResultWrapper<T>()
    data class GenericError(val code: Int? = null, val error: Error? = null) : ResultWrapper<Nothing>()
    object NetworkError : ResultWrapper<Nothing>()
}
