/*
 * Lists the states of the order status map and its connection notice as a closed set, so a `when`
 * over them can cover every case.
 */
package com.renretix.orderstatus.utils.helper

import com.renretix.orderstatus.services.dtos.Courier
import com.renretix.orderstatus.services.dtos.WayPoint

sealed class OrderStatusConnectionState {

    object InitOrderStatusMap: OrderStatusConnectionState()

    /**
     * The message text travels with the state.
     */
    data class ShowLookForConnectionNote(val connectionMessage: String): OrderStatusConnectionState()

    data class ShowNoConnectionNote(val connectionMessage: String): OrderStatusConnectionState()

    object RetryRequestFromNote: OrderStatusConnectionState()

    /**
     * Holds the way points and couriers that go with the map content state.
     */
    data class ShowMapContent(val wayPoints: List<WayPoint> ,val couriers: List<Courier>): OrderStatusConnectionState()
}
