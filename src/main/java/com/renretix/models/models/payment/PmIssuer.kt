/*
 * Immutable issuer record; brand, iin, scheme and type are all non-null strings.
 */
package com.renretix.models.models.payment

data class PmIssuer(
    val brand: String,
    val iin: String,
    val scheme: String,
    val type: String
)
