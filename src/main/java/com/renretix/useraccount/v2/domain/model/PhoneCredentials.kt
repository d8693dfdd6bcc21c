/*
 * Credentials subtype pairing a ValidationToken with a CountryId, compared by content.
 */
package com.renretix.useraccount.v2.domain.model

data class PhoneCredentials(
    val token: ValidationToken,
    val countryId: CountryId,
) : Credentials()
