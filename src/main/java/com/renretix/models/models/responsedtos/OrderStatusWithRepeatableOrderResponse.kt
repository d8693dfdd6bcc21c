/*
 * Response pairing orders in progress with repeatable orders; both lists default to empty and can
 * be reassigned.
 */
package com.renretix.models.models.responsedtos

import com.renretix.models.models.orderstatus.OrderInProgress
import com.renretix.models.models.shopping.RepeatOrderBasicInfo

class OrderStatusWithRepeatableOrderResponse (
    var orderInProgressList: List<OrderInProgress> = arrayListOf(),
    var repeatableOrders: List<RepeatOrderBasicInfo> = arrayListOf()
)
