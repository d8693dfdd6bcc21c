/*
 * Gives the current country id and tells whether there is none.
 */
package com.renretix.useraccount.v2.domain.service

import com.renretix.useraccount.v2.domain.model.CountryId

interface CountryProvider {
    fun getCountryId(): CountryId

    fun hasNoCountry(): Boolean
}
