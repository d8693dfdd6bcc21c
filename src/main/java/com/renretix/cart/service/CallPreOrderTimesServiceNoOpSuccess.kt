/*
 * Success callback taking a pre-order version and a delivery date list; it ignores both arguments.
 */
package com.renretix.cart.service

import com.renretix.cart.service.repository.type.PreOrderVersion
import com.renretix.models.models.shopping.DeliveryDate

private object CallPreOrderTimesServiceNoOpSuccess : (PreOrderVersion, List<DeliveryDate>) -> Unit {
    override fun invoke(p1: PreOrderVersion, p2: List<DeliveryDate>) {}
}
