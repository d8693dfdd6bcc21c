/*
 * Outcome wrapper: Success carries a non-null value, and Failure carries an optional ServiceError
 * and fits any Result<T>.
 */
package com.renretix.location_flows.utils.wrappers

import com.renretix.models.errors.ServiceError

sealed class Result<out T : Any> {
    data class Success<out T : Any>(val value: T) : Result<T>()
    data class Failure(val error: ServiceError? = null) : Result<Nothing>()
}
