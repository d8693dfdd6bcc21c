/*
 * Builds the recommendations API from the ApiClient and splits the coordinates into the lat and
 * lng query values. It maps the response to a Recommendation through toOffers.
 */
package com.renretix.quix.infrastructure.services

import com.renretix.quix.domain.entities.Coordinates
import com.renretix.quix.domain.entities.Recommendation
import com.renretix.quix.domain.services.RecommendationService
import com.renretix.quix.infrastructure.extensions.toOffers
import com.renretix.servicecore.internal.core.ApiClient

/**
 * Asks the service for the offers of the user's place; a failed request gives null.
 */
internal class RecommendationServiceImpl(apiClient: ApiClient) : RecommendationService {
    private val api: QuiXApi = apiClient.create(QuiXApi::class, QuiXApi::getRecommendations)

    /**
     * runCatching also turns an exception thrown by toOffers into null, so a response that fails
     * to map reads the same as a failed request.
     */
    override suspend fun getRecommendations(areaId: Int?, cityId: Long, coordinates: Coordinates): Recommendation? =
        runCatching { api.getRecommendations(areaId, cityId, coordinates.latitude, coordinates.longitude).toOffers() }.getOrNull()
}
