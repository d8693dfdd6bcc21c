/*
 * Fetches advocate details from the RAF service for the country code held by the location
 * repository, passing an empty string when none is set.
 */
package com.renretix.raf.domain.actions

import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.raf.domain.entities.Advocate
import com.renretix.raf.domain.entities.RafService

class GetAdvocateForUser(private val rafService: RafService, private val locationDataRepository: LocationDataRepository) {

    suspend operator fun invoke(): Advocate = rafService.getAdvocateInfo(locationDataRepository.countryCode.orEmpty())!!
}
