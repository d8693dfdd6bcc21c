/*
 * Holds the configuration request inputs: country is required, and every other field defaults to
 * null.
 */
package com.renretix.tips.services.dtos

data class ConfigurationRequest(
    val country: String,
    val paymentMethod: String? = null,
    val deliveryType: String? = null,
    val wallet: Boolean? = null,
    val pickup: Boolean? = null,
    val userId: Long? = null,
    val cartGuid: String? = null,
)
