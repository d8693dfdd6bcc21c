/*
 * Describes an order by business label, id, payment, user and vendor; every field has a default,
 * so it can be built without arguments.
 */
package com.renretix.wallet_npo.qr.domain

import com.renretix.models.extensions.empty
import com.renretix.models.models.profile.User

data class OrderResponse(
    val business: String = String.empty(),
    val payment: Payment? = null,
    val id: Long = 0L,
    val user: User? = null,
    val vendor: Vendor? = null
)
