/*
 * Provides a lookup table from a source and target class pair to the mapper that converts between
 * them. Every entry here takes OrderStatusResponse as its source and yields one of six UI models.
 */
package com.renretix.orderstatus.utils.mappers

import com.renretix.commons.util.mapper.DictionaryMapper
import com.renretix.commons.util.mapper.Mapper
import com.renretix.orderstatus.services.dtos.OrderStatusResponse
import com.renretix.orderstatus.view.uimodels.OrderInfo
import com.renretix.orderstatus.view.uimodels.OrderStateData
import com.renretix.orderstatus.view.uimodels.OrderTimeLine
import com.renretix.orderstatus.view.uimodels.SectionAddressUI
import com.renretix.orderstatus.view.uimodels.SectionDelivery
import com.renretix.orderstatus.view.uimodels.SectionDetail
import kotlin.reflect.KClass

/** The order status mappers, registered in MapperFactory by the flows. */
class MappersImpl : DictionaryMapper {
    /**
     * Keys are ordered pairs, so a lookup must put OrderStatusResponse::class first and the target
     * class second. One mapper instance is created per entry each time a MappersImpl is
     * constructed.
     */
    override val mapper: Map<Pair<KClass<out Any>, KClass<out Any>>, Mapper<out Any, out Any?>> = mapOf(
        Pair(OrderStatusResponse::class, OrderInfo::class) to OrderStatusResponseToOrderInfo(),
        Pair(OrderStatusResponse::class, OrderStateData::class) to OrderStatusResponseToOrderStateData(),
        Pair(OrderStatusResponse::class, OrderTimeLine::class) to OrderStatusResponseToOrderTimeLine(),
        Pair(OrderStatusResponse::class, SectionAddressUI::class) to OrderStatusResponseToSectionAddress(),
        Pair(OrderStatusResponse::class, SectionDelivery::class) to OrderStatusResponseToSectionDelivery(),
        Pair(OrderStatusResponse::class, SectionDetail::class) to OrderStatusResponseToSectionDetail()
    )
}
