/*
 * Fetches challenges from the remote API and maps each result to a domain Challenge. The full list
 * and the active challenge are each fetched through their own API instance, built from the shared
 * ApiClient.
 */
package com.renretix.challenges.infrastructure.services

import com.renretix.challenges.domain.entities.Challenge
import com.renretix.challenges.domain.services.ChallengesServices
import com.renretix.challenges.infrastructure.extensions.toDomainChallenge
import com.renretix.servicecore.internal.core.ApiClient

class ChallengesServicesImpl(apiClient: ApiClient) : ChallengesServices {

    private val challengesApi: ChallengesApi = apiClient.create(ChallengesApi::class, ChallengesApi::getChallenges)
    /**
     * This second instance is created for the active-challenge call, with a different method
     * reference passed to create than the list instance above.
     */
    private val activeChallengeApi: ChallengesApi = apiClient.create(ChallengesApi::class, ChallengesApi::getActiveChallenge)

    override suspend fun getChallenges(): List<Challenge> {
        return challengesApi.getChallenges().map { it.toDomainChallenge() }
    }

    override suspend fun getActiveChallenge(): Challenge =
        activeChallengeApi.getActiveChallenge().toDomainChallenge()
}
