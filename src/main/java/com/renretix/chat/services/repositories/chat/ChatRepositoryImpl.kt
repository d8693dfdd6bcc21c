/*
 * Routes each order-status lookup to either the network or a mock data source, chosen per call by
 * a flag set through enableMockMode.
 */
package com.renretix.chat.services.repositories.chat

import com.renretix.chat.services.dtos.OrderResponse
import com.renretix.models.response.Response

internal class ChatRepositoryImpl(
  private val chatNetworkDataSource: ChatNetworkDataSource,
  private val orderMockDataSource: OrderMockDataSource
) : ChatRepository {

  /**
   * Starts false, so lookups go to the network until mock mode is enabled.
   */
  private var isMockMode = false

  override fun enableMockMode(enableMockMode: Boolean) {
    isMockMode = enableMockMode
  }

  override suspend fun getOrderStatus(orderId: Long): Response<OrderResponse> =
    if (isMockMode)
      orderMockDataSource.getOrderStatus(orderId)
    else
      chatNetworkDataSource.getOrderStatus(orderId)
}
