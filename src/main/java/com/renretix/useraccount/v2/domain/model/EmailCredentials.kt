/*
 * Email login credentials, a Credentials subtype, carrying the country id.
 */
package com.renretix.useraccount.v2.domain.model

data class EmailCredentials(val email: String, val password: String, val countryId: CountryId) : Credentials()
