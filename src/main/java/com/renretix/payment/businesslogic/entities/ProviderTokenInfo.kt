/*
 * Immutable record of one user's payment-provider token; token, providerCardId2 and
 * responseMessage may be null, and all other fields are required.
 */
package com.renretix.payment.businesslogic.entities

data class ProviderTokenInfo(
        val userId: String,
        val countryCode: String,
        val platform: String,
        val applicationVersion: String,
        val token: String?,
        val paymentProvider: String,
        val cartServiceEnabled: Boolean,
        val providerCardId2: String?,
        val state: String,
        val responseMessage: String?,
)
