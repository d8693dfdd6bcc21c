/*
 * Turns the callback-based OrderTimesDataSource lookup into a suspend function that returns the
 * asap and preorder rule flags as a Pair.
 */
package com.renretix.checkout.ui.ordertimes

import com.renretix.checkout.services.dtos.DeliveryTimeRequest
import com.renretix.checkout.services.repositories.OrderTimesDataSource
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class OrderTimesRepositoryImp(private val orderTimesDataSource: OrderTimesDataSource) : OrderTimesRepository {

    override suspend fun checkCapacity(request: DeliveryTimeRequest): Pair<Boolean, Boolean> {
        // Suspends until one of the two callbacks resumes it; missing rules or missing flags
        // become false, and any error yields (false, false), so a failure looks the same as both
        // options being off.
        return suspendCoroutine { continuation ->
            orderTimesDataSource.getDeliveryTimeItems(
                request,
                onSuccess = { deliveryTimeResult ->
                    val asapObjectState = deliveryTimeResult.rules?.asap ?: false
                    val preorderObjectState = deliveryTimeResult.rules?.preorder ?: false

                    continuation.resume(Pair(asapObjectState, preorderObjectState))
                },
                onError = {
                    continuation.resume(Pair(false, false))
                })
        }
    }

}
