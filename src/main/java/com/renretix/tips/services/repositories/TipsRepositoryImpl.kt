/*
 * Passes tip calls straight to the data source, packing sendTip's arguments into a request object.
 */
package com.renretix.tips.services.repositories

import com.renretix.tips.businesslogic.entities.OrderTip
import com.renretix.tips.services.datasources.TipsDataSource
import com.renretix.tips.services.dtos.SendTipRequest

internal class TipsRepositoryImpl(private val dataSource: TipsDataSource) : TipsRepository {

    override suspend fun getTip(orderId: Long): OrderTip? {
        return dataSource.getTip(orderId)
    }

    override suspend fun sendTip(configId: String, amount: Int, orderId: String, userId: Long) {
        // Arguments are passed by position, so their order must match the request's constructor:
        // configId, amount, orderId, userId.
        dataSource.sendTip(SendTipRequest(configId, amount, orderId, userId))
    }
}
