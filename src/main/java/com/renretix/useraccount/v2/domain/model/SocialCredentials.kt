/*
 * Credentials subtype pairing a plain string token with a CountryId, compared by content.
 */
package com.renretix.useraccount.v2.domain.model

data class SocialCredentials(
    val token: String,
    val countryId: CountryId,
) : Credentials()
