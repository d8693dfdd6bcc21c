/*
 * Builds the receipt section from the response's payment description, total amount, vendor logo
 * and order id. It enables the receipt action according to `isOrderDetailEnabled()`. A null
 * payment or vendor leaves only its own field null.
 */
package com.renretix.orderstatus.utils.mappers

import com.renretix.commons.util.mapper.Mapper
import com.renretix.orderstatus.extensions.isOrderDetailEnabled
import com.renretix.orderstatus.services.dtos.OrderStatusResponse
import com.renretix.orderstatus.view.uimodels.Section
import com.renretix.orderstatus.view.uimodels.SectionDetail

internal class OrderStatusResponseToSectionDetail :
    Mapper<OrderStatusResponse, SectionDetail>() {

    override fun map(orderStatusRespose: OrderStatusResponse): SectionDetail {
        with(orderStatusRespose) {
            return SectionDetail(
                Section.Type.RECEIPT,
                payment?.description,
                totalAmount,
                vendor?.logo,
                action = Section.Action.RECEIPT,
                orderId = id,
                actionEnable = isOrderDetailEnabled()
            )
        }
    }

}
