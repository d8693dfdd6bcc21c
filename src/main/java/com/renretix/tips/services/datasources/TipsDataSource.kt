/*
 * Thin wrapper over TipsServiceApi that fetches an order's tip as an OrderTip and posts tip
 * requests, ignoring any result.
 */
package com.renretix.tips.services.datasources

import com.renretix.tips.businesslogic.entities.OrderTip
import com.renretix.tips.extensions.toOrderTip
import com.renretix.tips.services.apiclient.TipsServiceApi
import com.renretix.tips.services.dtos.SendTipRequest

internal class TipsDataSource(
    private val apiClient: TipsServiceApi
) {
    /**
     * An order without an applied tip yields the default OrderTip, not null.
     */
    suspend fun getTip(orderId: Long): OrderTip {
        return apiClient.getTip(orderId).toOrderTip()
    }

    suspend fun sendTip(bodyRequest: SendTipRequest) {
        apiClient.sendTip(bodyRequest)
    }
}
