/*
 * Wraps a service call result as a success or as one of two failures carrying a ServiceError.
 */
package com.renretix.orderstatus.utils.helper

import com.renretix.models.errors.ServiceError

/**
 * `out T` lets failures typed Nothing fit any result type.
 */
sealed class OrderStatusServiceResponse<out T> {

    data class Success<out T : Any>(val output: T) : OrderStatusServiceResponse<T>()
    data class Failed(val error: ServiceError) : OrderStatusServiceResponse<Nothing>()
    data class NoInternetConnection(val error: ServiceError) :
        OrderStatusServiceResponse<Nothing>()
}
