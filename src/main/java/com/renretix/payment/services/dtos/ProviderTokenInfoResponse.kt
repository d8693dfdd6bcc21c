/*
 * Holds only the result type reported for a provider token.
 */
package com.renretix.payment.services.dtos

data class ProviderTokenInfoResponse(val resultType: String)
