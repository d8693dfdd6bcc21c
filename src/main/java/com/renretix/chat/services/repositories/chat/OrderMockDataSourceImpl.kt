/*
 * Serves a canned order status parsed from a bundled raw JSON resource; the order id is ignored,
 * so every id gets the same answer.
 */
package com.renretix.chat.services.repositories.chat

import android.content.Context
import com.renretix.chat.R
import com.renretix.chat.services.dtos.OrderResponse
import com.renretix.chat.utils.MockResponse
import com.renretix.models.response.Response

internal class OrderMockDataSourceImpl(private val context: Context) : OrderMockDataSource {

  override fun getOrderStatus(orderId: Long): Response<OrderResponse> {

    // The use block closes the reader even when reading throws.
    val jsonMessage = context.resources.openRawResource(R.raw.courier_delivery).bufferedReader().use {
      it.readText()
    }

    val result = MockResponse.getMockedResponse(OrderResponse::class.java, jsonMessage)

    return Response.Success(result)
  }

}
