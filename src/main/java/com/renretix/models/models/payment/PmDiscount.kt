/*
 * Immutable discount record holding amount, cap, optional type and unit, and applicable issuers.
 */
package com.renretix.models.models.payment

data class PmDiscount(
    val amount: Double,
    val issuers: List<PmIssuer>,
    val notes: String?,
    val name: String,
    val type: String?,
    val maxDiscount: Double,
    val unit: String?
)
