/*
 * Success callback taking a pre-order version and delivery dates; both arguments are ignored
 * entirely.
 */
package com.renretix.cart.service

import com.renretix.cart.service.repository.type.PreOrderVersion
import com.renretix.models.models.shopping.DeliveryDate

private object GetCartPreorderTimesNoOpSuccess : (PreOrderVersion, List<DeliveryDate>) -> Unit {
    override fun invoke(p1: PreOrderVersion, p2: List<DeliveryDate>) {}
}
