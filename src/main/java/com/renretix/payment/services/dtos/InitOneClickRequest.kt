/*
 * Carries a user id and an email that defaults to String.empty() when omitted.
 */
package com.renretix.payment.services.dtos

import com.renretix.models.extensions.empty

data class InitOneClickRequest(
    val userId: Long?,
    val email: String? = String.empty(),
)
