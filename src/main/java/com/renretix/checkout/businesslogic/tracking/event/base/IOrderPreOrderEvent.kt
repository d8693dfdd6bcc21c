/*
 * Builder for pre-order tracking events. Each add call records one property, such as the shop,
 * cart value, currency or pre-order time window. It returns the event, so calls chain before send.
 */
package com.renretix.checkout.businesslogic.tracking.event.base

import com.renretix.checkout.businesslogic.tracking.PreOrderOptions
import com.renretix.tracking.core.Event
import java.util.Date

internal interface IOrderPreOrderEvent : IBaseEvent<Event> {
    /**
     * The end of the window may be null, but the start is required.
     */
    fun addPreOrderDetail(from: Date, to: Date?, isPreorderOrAsap: Boolean): IOrderPreOrderEvent
    fun addPreOrderOptions(preOrderOptions: List<PreOrderOptions>): IOrderPreOrderEvent
    fun addShopId(shopId: Long): IOrderPreOrderEvent
    fun isPreOrder(preOrder: Boolean): IOrderPreOrderEvent
    fun addCartValue(value: Double): IOrderPreOrderEvent
    fun addBusinessType(businessType: String): IOrderPreOrderEvent
    fun addCurrencyCode(currency: String): IOrderPreOrderEvent
    fun addLocalTimestamp(date: Date): IOrderPreOrderEvent
}
