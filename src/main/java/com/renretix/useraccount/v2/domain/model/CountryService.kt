/*
 * Loads the selectable countries as one asynchronous RxJava Single.
 */
package com.renretix.useraccount.v2.domain.model

import io.reactivex.Single

interface CountryService {
    fun getCountries(): Single<List<SelectableCountry>>
}
