/*
 * Immutable data holder: amount and strings default to null, ids to zero.
 */
package com.renretix.models.apidata

data class GetWebPayUrlDT(
    val amount: Double? = null,
    val userId: Long = 0L,
    val partnerId: Long = 0L,
    val orderGuid: String? = null,
    val businessType: String? = null
)
