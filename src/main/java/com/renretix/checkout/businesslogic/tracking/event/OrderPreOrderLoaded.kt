/*
 * Pre-order tracking event sent under the ORDER_PREORDER_LOADED name. All of its properties are
 * handled by BaseOrderPreOrderEvent.
 */
package com.renretix.checkout.businesslogic.tracking.event

import com.renretix.checkout.businesslogic.tracking.enums.CheckoutEventNames
import com.renretix.checkout.businesslogic.tracking.event.base.BaseOrderPreOrderEvent

internal class OrderPreOrderLoaded : BaseOrderPreOrderEvent(CheckoutEventNames.ORDER_PREORDER_LOADED.eventName)
