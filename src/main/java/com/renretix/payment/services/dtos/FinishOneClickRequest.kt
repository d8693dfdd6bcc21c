/*
 * Carries a token, user id and user name, all nullable.
 */
package com.renretix.payment.services.dtos

data class FinishOneClickRequest(
    val token: String?,
    val userId: Long?,
    val userName: String?
)
