/*
 * Source of the country list that GetCountriesConfiguration then decorates with flag URLs.
 */
package com.renretix.useraccount.v1.domain.model

import io.reactivex.Single

interface CountryRepository {
    fun getCountriesConfiguration(): Single<List<Country>>
}
