package com.renretix.quix.domain.services

import com.renretix.quix.domain.entities.Coordinates
import com.renretix.quix.domain.entities.Recommendation

/**
 * Fetches offers for a city, an optional area and coordinates; null when none can be had.
 */
interface RecommendationService {
    suspend fun getRecommendations(areaId: Int?, cityId: Long, coordinates: Coordinates): Recommendation?
}
