package com.renretix.chat.services.repositories.chat

import com.renretix.chat.services.apiclient.ChatApiManager
import com.renretix.chat.services.dtos.OrderResponse
import com.renretix.models.response.Response
import com.renretix.servicecore.erros.ServiceErrorManager
import kotlin.coroutines.cancellation.CancellationException

internal class ChatNetworkDataSourceImpl(
  private val orderApiManager: ChatApiManager,
  private val serviceErrorManager: ServiceErrorManager
) : ChatNetworkDataSource {

  /**
   * Any throwable from the API call other than cancellation becomes Failed through the error
   * manager instead of propagating to callers.
   */
  override suspend fun getOrderStatus(orderId: Long): Response<OrderResponse> =
    try {
      Response.Success(orderApiManager.getOrderStatus(orderId))
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      Response.Failed(serviceErrorManager.process(e))
    }
}
