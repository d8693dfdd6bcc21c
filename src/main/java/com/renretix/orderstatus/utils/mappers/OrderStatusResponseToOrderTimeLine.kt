/*
 * Turns a response's step list into an `OrderTimeLine`. It records the code of the first
 * in-progress step and the descriptions of every step up to and including that one, newest first.
 * Delivery type, courier flag and delivery time range are copied from the response.
 */
package com.renretix.orderstatus.utils.mappers

import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.commons.util.mapper.Mapper
import com.renretix.models.extensions.empty
import com.renretix.orderstatus.extensions.deliveryTimeRange
import com.renretix.orderstatus.extensions.isCourierVertical
import com.renretix.orderstatus.services.dtos.OrderStatusResponse
import com.renretix.orderstatus.utils.enums.OrderState
import com.renretix.orderstatus.view.uimodels.OrderTimeLine

internal class OrderStatusResponseToOrderTimeLine :
    Mapper<OrderStatusResponse, OrderTimeLine>() {

    private fun OrderStatusResponse.getCodeFromCurrentStep(): String {
        // Only the first `IN_PROGRESS` step counts; if no step is in progress, the `empty()`
        // fallback is used.
        return steps.firstOrNull { it.state == OrderState.IN_PROGRESS.value }?.code ?: String.empty()
    }

    /**
     * Example: steps A (done), B (in progress), C (pending) give [B, A]. If no step is in
     * progress, every step is included, in reverse order.
     */
    private fun OrderStatusResponse.getStepStatesDescription(): List<String> {
        val arrayToReturn = ArrayList<String>()
        for (step in steps) {
            if (step.state == OrderState.IN_PROGRESS.value) {
                arrayToReturn.add(step.description.toNotNullable())
                break
            } else {
                arrayToReturn.add(step.description.toNotNullable())
            }
        }
        // Reversing puts the current step first.
        return arrayToReturn.reversed()
    }

    override fun map(orderStatusRespose: OrderStatusResponse): OrderTimeLine {
        return with(orderStatusRespose){
            OrderTimeLine(
                type.toNotNullable(),
                getCodeFromCurrentStep(),
                isCourierVertical(),
                deliveryTimeRange,
                getStepStatesDescription()
                )
            }
        }
}
