/*
 * Builds the phone section. The title is the phone number passed as argument 0, the description is
 * the vendor name, and the action is enabled according to `isPhoneEnabled()`. A missing phone
 * argument or vendor leaves that field null.
 */
package com.renretix.orderstatus.utils.mappers

import com.renretix.commons.util.mapper.Mapper
import com.renretix.orderstatus.extensions.isPhoneEnabled
import com.renretix.orderstatus.services.dtos.OrderStatusResponse
import com.renretix.orderstatus.view.uimodels.Section
import com.renretix.orderstatus.view.uimodels.SectionDelivery

internal class OrderStatusResponseToSectionDelivery :
    Mapper<OrderStatusResponse, SectionDelivery>() {

    override fun map(orderStatusRespose: OrderStatusResponse): SectionDelivery {
        with(orderStatusRespose) {
            val phone = arguments.getOrNull(0) as? String

            return SectionDelivery(
                type = Section.Type.PHONE,
                tittle = phone,
                description = vendor?.name,
                action = Section.Action.PHONE,
                actionEnable = isPhoneEnabled()
            )
        }
    }
}
