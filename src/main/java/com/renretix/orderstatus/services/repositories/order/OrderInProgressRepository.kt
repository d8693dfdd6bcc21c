package com.renretix.orderstatus.services.repositories.order

import com.renretix.models.models.orderstatus.OrderInProgress

interface OrderInProgressRepository {
    /** The user's orders still in progress; empty when they can't be fetched. */
    suspend fun getOrdersInProgress(userId: Long?): List<OrderInProgress>
}
