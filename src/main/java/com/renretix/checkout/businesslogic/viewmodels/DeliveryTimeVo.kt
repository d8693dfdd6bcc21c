/*
 * Immutable value pairing an optional delivery date with a bucket-limit check flag.
 */
package com.renretix.checkout.businesslogic.viewmodels

import com.renretix.models.models.shopping.DeliveryDate

data class DeliveryTimeVo(
    val checkLimitByBucket: Boolean = true,
    val data: DeliveryDate? = null
)
