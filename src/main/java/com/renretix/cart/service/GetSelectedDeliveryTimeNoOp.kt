/*
 * Callback taking a pre-order version, one delivery date and a date list; it ignores all three and
 * returns.
 */
package com.renretix.cart.service

import com.renretix.cart.service.repository.type.PreOrderVersion
import com.renretix.models.models.shopping.DeliveryDate

private object GetSelectedDeliveryTimeNoOp : (PreOrderVersion, DeliveryDate, List<DeliveryDate>) -> Unit {
    override fun invoke(p1: PreOrderVersion, p2: DeliveryDate, p3: List<DeliveryDate>) {}
}
