/*
 * Success callback for a pre-order version and date list that discards both and returns.
 */
package com.renretix.cart.service

import com.renretix.cart.service.repository.type.PreOrderVersion
import com.renretix.models.models.shopping.DeliveryDate

private object GetCartPreorderTimesNoOpSuccessSecond : (PreOrderVersion, List<DeliveryDate>) -> Unit {
    override fun invoke(p1: PreOrderVersion, p2: List<DeliveryDate>) {}
}
