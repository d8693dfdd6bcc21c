/*
 * Plays a challenge through the remote API and keeps each raw result in a local cache. playGame
 * maps the option to a request body, sends it, caches the response and returns the mapped PlayInfo
 * tagged with the cache id, and getPlayInfo reads by that id later.
 */
package com.renretix.challenges.infrastructure.repositories

import com.renretix.challenges.domain.entities.Option
import com.renretix.challenges.domain.entities.PlayInfo
import com.renretix.challenges.domain.services.PlayGameRepository
import com.renretix.challenges.infrastructure.cache.PlayInfoCache
import com.renretix.challenges.infrastructure.extensions.toPlayGameBody
import com.renretix.challenges.infrastructure.extensions.toPlayInfo
import com.renretix.challenges.infrastructure.services.ChallengesApi
import com.renretix.servicecore.internal.core.ApiClient

internal class PlayGameRepositoryImpl(
    apiClient: ApiClient,
    private val playInfoCache: PlayInfoCache,
) : PlayGameRepository {

    private val playGameChallengeApi: ChallengesApi = apiClient.create(
        ChallengesApi::class, ChallengesApi::play
    )

    override suspend fun getPlayInfo(id: Long): PlayInfo? {
        // Null when the cache holds no entry for the id.
        return playInfoCache.get(id)?.toPlayInfo()
    }

    override suspend fun playGame(challengeId: String, option: Option): PlayInfo {
        val playGameBody = option.toPlayGameBody()
        return playGameChallengeApi.play(challengeId, playGameBody).run {
            val id = playInfoCache.add(this)
            this.toPlayInfo().apply {
                // infoId is the key a later getPlayInfo call needs.
                this.infoId = id
            }
        }
    }
}
