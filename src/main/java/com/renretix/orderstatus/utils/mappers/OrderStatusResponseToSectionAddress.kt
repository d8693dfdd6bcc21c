/*
 * Builds the address section. Its title comes from mapper arguments (index 0 destination, index 1
 * origin); its description comes from the response's own origin or destination. Pickup orders use
 * the origin and all other types use the destination.
 */
package com.renretix.orderstatus.utils.mappers

import com.renretix.commons.util.mapper.Mapper
import com.renretix.orderstatus.services.dtos.OrderStatusResponse
import com.renretix.orderstatus.utils.enums.DeliveryType
import com.renretix.orderstatus.view.uimodels.Section
import com.renretix.orderstatus.view.uimodels.SectionAddressUI

internal class OrderStatusResponseToSectionAddress :
    Mapper<OrderStatusResponse, SectionAddressUI>() {

    private fun OrderStatusResponse.getAddress(): String {
        return if (type == DeliveryType.PICKUP.value) origin else destination
    }

    override fun map(orderStatusRespose: OrderStatusResponse): SectionAddressUI {
        with(orderStatusRespose) {
            val destination = arguments.getOrNull(0) as? String
            val origin = arguments.getOrNull(1) as? String
            // Inside `with`, the local `origin`/`destination` shadow the response properties, so
            // the title comes from the arguments while `getAddress()` still reads the response
            // fields.
            return SectionAddressUI(Section.Type.ADDRESS, if(type == DeliveryType.PICKUP.value) origin else destination, getAddress())
        }
    }
}
