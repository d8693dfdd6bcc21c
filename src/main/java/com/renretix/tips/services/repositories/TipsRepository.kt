/*
 * Declares sending a tip for an order and reading an order's existing tip.
 */
package com.renretix.tips.services.repositories

import com.renretix.tips.businesslogic.entities.OrderTip

interface TipsRepository {

    suspend fun sendTip(configId: String, amount: Int, orderId: String, userId: Long)

    suspend fun getTip(orderId: Long): OrderTip?
}
