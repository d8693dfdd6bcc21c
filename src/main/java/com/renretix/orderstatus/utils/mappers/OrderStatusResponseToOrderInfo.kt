/*
 * Builds the `OrderInfo` UI model from a response plus three positional mapper arguments:
 * platform, uuid and country. Callers must call `setArgs` before `map`;
 * `OrderStatusResponseToOrderStateData` does this by forwarding its own first three arguments. A
 * missing or wrongly typed argument never throws; it falls back to a default.
 */
package com.renretix.orderstatus.utils.mappers

import com.renretix.commons.properties.AppPlatform
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.commons.util.mapper.Mapper
import com.renretix.orderstatus.extensions.deliveryTimeRange
import com.renretix.orderstatus.extensions.orderIcon
import com.renretix.orderstatus.extensions.isRestaurantVertical
import com.renretix.orderstatus.services.dtos.OrderStatusResponse
import com.renretix.orderstatus.view.uimodels.OrderInfo

internal class OrderStatusResponseToOrderInfo :
    Mapper<OrderStatusResponse, OrderInfo>() {

    override fun map(orderStatusRespose: OrderStatusResponse): OrderInfo = with(orderStatusRespose) {

        // `as?` turns a missing slot or a value of the wrong type into null; for example, a
        // `String` at index 0 yields the `PEYA` default.
        val platform = arguments.getOrNull(0) as? AppPlatform
        val uuid = arguments.getOrNull(1) as? String
        val country = arguments.getOrNull(2) as? String
        OrderInfo(
            type,
            orderIcon,
            isRestaurantVertical(),
            platform ?: AppPlatform.PEYA,
            uuid.toNotNullable(),
            country.toNotNullable(),
            deliveryTimeRange
        )
    }
}
