/*
 * Builds `OrderStateData` by combining two sub-mappers looked up in the shared `MapperFactory`
 * registry. The registry is keyed by a pair of source and target classes. Both the `OrderInfo` and
 * `OrderTimeLine` mappers must be registered before `map` runs; otherwise `require` throws
 * `IllegalArgumentException`. Because registry instances are shared, this mapper sets each one's
 * arguments immediately before calling it.
 */
package com.renretix.orderstatus.utils.mappers

import com.renretix.commons.util.mapper.Mapper
import com.renretix.commons.util.mapper.MapperFactory
import com.renretix.orderstatus.services.dtos.OrderStatusResponse
import com.renretix.orderstatus.view.uimodels.OrderInfo
import com.renretix.orderstatus.view.uimodels.OrderStateData
import com.renretix.orderstatus.view.uimodels.OrderTimeLine

internal class OrderStatusResponseToOrderStateData :
    Mapper<OrderStatusResponse, OrderStateData>() {

    /**
     * The registry lookup loses generic types, so the casts are unchecked; a wrongly typed entry
     * would fail only when it is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun map(orderStatusRespose: OrderStatusResponse): OrderStateData {


        // Sub-mappers come from the shared registry, keyed by source and target class
        val orderInfoKey = Pair(OrderStatusResponse::class, OrderInfo::class)
        require(MapperFactory.dictionaryMappers.containsKey(orderInfoKey)) {
            "Missing mapper for ${OrderStatusResponse::class} to ${OrderInfo::class}"
        }
        val orderInfoMapper = MapperFactory.dictionaryMappers[orderInfoKey] as Mapper<OrderStatusResponse, OrderInfo>
        // `take(3)` forwards at most platform, uuid and country; with fewer arguments it forwards
        // all of them, and `OrderInfo` falls back to its defaults.
        orderInfoMapper.setArgs(*arguments.take(3).toTypedArray())
        val orderInfo = orderInfoMapper.map(orderStatusRespose)

        val orderTimeLineKey = Pair(OrderStatusResponse::class, OrderTimeLine::class)
        require(MapperFactory.dictionaryMappers.containsKey(orderTimeLineKey)) {
            "Missing mapper for ${OrderStatusResponse::class} to ${OrderTimeLine::class}"
        }
        val orderTimeLineMapper = MapperFactory.dictionaryMappers[orderTimeLineKey] as Mapper<OrderStatusResponse, OrderTimeLine>
        // The timeline mapper reads no arguments, so it is called with an empty argument list.
        orderTimeLineMapper.setArgs()
        val orderTimeLine = orderTimeLineMapper.map(orderStatusRespose)

        return OrderStateData(
            orderInfo,
            orderTimeLine
        )
    }
}
