/*
 * Serves fixed order data from raw resources bundled with the app. Each call reads a whole
 * resource as text, parses it through MockResponse and always wraps the result in Success. A
 * missing or unreadable resource therefore shows up as an exception rather than as a Failed
 * response.
 */
package com.renretix.orderstatus.services.repositories.order

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.renretix.orderstatus.R
import com.renretix.orderstatus.services.dtos.Order
import com.renretix.orderstatus.services.dtos.OrderStatusResponse
import com.renretix.orderstatus.services.dtos.OrderTrackingResponse
import com.renretix.orderstatus.utils.helper.MockResponse
import com.renretix.orderstatus.utils.helper.OrderStatusServiceResponse

internal class OrderMockDataSourceImpl(private val context: Context) : OrderMockDataSource {

    override fun getCurrentOrders(): OrderStatusServiceResponse<List<Order>> {
        // use closes the reader, and with it the resource stream, even if reading throws. The file
        // is read again on every call, since nothing is cached.
        val mockCurrentOrdersRes =
            context.resources.openRawResource(R.raw.current_orders).bufferedReader().use { it.readText() }
        // An anonymous TypeToken subclass keeps the full List<Order> type at runtime, which a
        // plain class reference would lose to generic erasure.
        val type = object : TypeToken<List<Order>>() {}.type
        return OrderStatusServiceResponse.Success(
            MockResponse.getMockedListResponse(mockCurrentOrdersRes, type)
        )
    }

    override fun getOrderStatus(): OrderStatusServiceResponse<OrderStatusResponse> {
        // Order status data comes from the own_delivery resource, not from a file named after
        // status.
        val mockOwnDeliveryDialogDataRes =
            context.resources.openRawResource(R.raw.own_delivery).bufferedReader().use { it.readText() }
        return OrderStatusServiceResponse.Success(
            MockResponse.getMockedResponse(OrderStatusResponse::class.java, mockOwnDeliveryDialogDataRes)
        )
    }

    override fun getOrderTracking(): OrderStatusServiceResponse<OrderTrackingResponse> {
        val mockTrackingRes =
            context.resources.openRawResource(R.raw.order_tracking).bufferedReader().use { it.readText() }
        return OrderStatusServiceResponse.Success(
            MockResponse.getMockedResponse(OrderTrackingResponse::class.java, mockTrackingRes)
        )
    }
}
