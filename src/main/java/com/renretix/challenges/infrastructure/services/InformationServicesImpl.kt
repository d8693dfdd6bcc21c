/*
 * Loads information for one challenge from the API and returns it as a domain ChallengeInfo. As a
 * side effect, it stores that challenge's terms and conditions in ChallengeTermsCache, so other
 * code can read them later.
 */
package com.renretix.challenges.infrastructure.services

import com.renretix.challenges.domain.entities.ChallengeInfo
import com.renretix.challenges.domain.entities.Terms
import com.renretix.challenges.domain.services.InformationServices
import com.renretix.challenges.infrastructure.cache.ChallengeTermsCache
import com.renretix.challenges.infrastructure.extensions.toDomain
import com.renretix.servicecore.internal.core.ApiClient

class InformationServicesImpl(
    apiClient: ApiClient,
    private val challengeTermsCache: ChallengeTermsCache
) : InformationServices {

    private val challengesApi: ChallengesApi = apiClient.create(ChallengesApi::class, ChallengesApi::getInfo)

    override suspend fun getInfo(challengeId: String): ChallengeInfo =
        challengesApi.getInfo(challengeId).also {
            // The terms are taken from the raw API response before it is converted, and are added
            // under challengeId on every getInfo call.
            challengeTermsCache.add(challengeId, Terms(it.termsAndCondition))
        }.toDomain()
}
