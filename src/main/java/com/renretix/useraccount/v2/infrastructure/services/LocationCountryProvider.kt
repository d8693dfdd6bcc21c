/*
 * Answers country questions from LocationDataRepository and reads its countryId again on every
 * call, so no value is kept here.
 */
package com.renretix.useraccount.v2.infrastructure.services

import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.useraccount.v2.domain.model.CountryId
import com.renretix.useraccount.v2.domain.service.CountryProvider

internal class LocationCountryProvider(private val locationDataRepository: LocationDataRepository) : CountryProvider {

    override fun getCountryId(): CountryId = CountryId(findCountryId())

    /**
     * A stored id of 0 counts as no country; getCountryId still wraps 0 without checking it.
     */
    override fun hasNoCountry(): Boolean = findCountryId() == 0L

    private fun findCountryId(): Long = locationDataRepository.countryId
}
