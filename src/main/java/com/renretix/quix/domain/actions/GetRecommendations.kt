/*
 * Requests recommendations for the current location, reading area id, city id and coordinates from
 * the location repository at call time and handing them to the recommendation service.
 */
package com.renretix.quix.domain.actions

import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.quix.domain.entities.Coordinates
import com.renretix.quix.domain.entities.Recommendation
import com.renretix.quix.domain.services.RecommendationService

class GetRecommendations(
    private val recommendationService: RecommendationService,
    private val locationDataRepository: LocationDataRepository
) {
    suspend operator fun invoke(): Recommendation? =
        recommendationService.getRecommendations(
            areaId = locationDataRepository.getAreaId(),
            cityId = locationDataRepository.selectedCity?.id.toNotNullable(),
            coordinates = Coordinates(
                latitude = locationDataRepository.latitude,
                longitude = locationDataRepository.longitude
            )
        )
}
