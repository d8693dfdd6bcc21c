/*
 * Looks up eligibility for a cart through ChallengeApiClient and turns the wrapped response into a
 * domain EligibleInfo.
 */
package com.renretix.challenges.infrastructure.services

import com.renretix.challenges.domain.entities.EligibleInfo
import com.renretix.challenges.domain.services.EligibleServices
import com.renretix.challenges.infrastructure.extensions.toDomain
import com.renretix.models.response.Response

class EligibleServicesImpl(
    private val challengeApiClient: ChallengeApiClient
) : EligibleServices {
    override suspend fun get(cartId: String): EligibleInfo {
        val response = challengeApiClient.getEligible(cartId)
        return when (response) {
            is Response.Success -> {
                response.output.toDomain()
            }
            else -> {
                // Any response that is not Response.Success, of whatever kind, gives a
                // default-constructed EligibleInfo rather than an error.
                return EligibleInfo()
            }
        }
    }
}
