/*
 * Loads the full list of selectable countries as one asynchronous Single.
 */
package com.renretix.useraccount.v2.domain.repository

import com.renretix.useraccount.v2.domain.model.SelectableCountry
import io.reactivex.Single

interface PhoneMobileCountryRepository {
    fun findAll(): Single<List<SelectableCountry>>
}
