/*
 * Models each screen state for order status as one subtype of a sealed class, so a `when` over it
 * can be exhaustive. Six states are data-free singleton objects; only the error state and the
 * current-orders state carry a payload.
 */
package com.renretix.orderstatus.utils.helper

import com.renretix.orderstatus.services.dtos.Order
import com.renretix.orderstatus.utils.enums.OrderStatusScreenType

sealed class OrderStatusViewState {
    object LoadOrderStatusForm : OrderStatusViewState()
    object LoadOrderStatusBottomSheet : OrderStatusViewState()
    object HandleOrderCarouselError : OrderStatusViewState()
    object ShowLoadingCardsOrderStatusView : OrderStatusViewState()
    object UpdateOrderStatus : OrderStatusViewState()
    object ClearFragments : OrderStatusViewState()
    /**
     * Carries the screen type, so one error state can serve several different order status
     * screens.
     */
    data class LoadOrderStatusError(val orderStatusScreenType: OrderStatusScreenType) : OrderStatusViewState()
    data class LoadCurrentOrders(val orders: List<Order>) : OrderStatusViewState()
}
