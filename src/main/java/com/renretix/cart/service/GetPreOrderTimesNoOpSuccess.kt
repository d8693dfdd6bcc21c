/*
 * Success callback accepting a pre-order version and delivery dates; it ignores them and has no
 * effect.
 */
package com.renretix.cart.service

import com.renretix.cart.service.repository.type.PreOrderVersion
import com.renretix.models.models.shopping.DeliveryDate

private object GetPreOrderTimesNoOpSuccess : (PreOrderVersion, List<DeliveryDate>) -> Unit {
    override fun invoke(p1: PreOrderVersion, p2: List<DeliveryDate>) {}
}
