/*
 * Amount, description, id and online flag of a payment; all fields have defaults, allowing
 * no-argument construction.
 */
package com.renretix.wallet_npo.qr.domain

import com.renretix.models.extensions.empty

data class Payment(
    val amount: Double = 0.0,
    val description: String = String.empty(),
    val id: Long = 0L,
    val online: Boolean = false
)
