/*
 * Immutable response wrapper carrying only a non-null resultType string.
 */
package com.renretix.models.models.payment

data class ProviderTokenInfoResponse(
    val resultType: String
)
