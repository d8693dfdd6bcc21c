/*
 * Success callback for a pre-order version and delivery dates; it discards both and has no effect.
 */
package com.renretix.cart.service

import com.renretix.cart.service.repository.type.PreOrderVersion
import com.renretix.models.models.shopping.DeliveryDate

private object GetCartPreorderTimesFromServiceNoOpSuccess : (PreOrderVersion, List<DeliveryDate>) -> Unit {
    override fun invoke(p1: PreOrderVersion, p2: List<DeliveryDate>) {}
}
