/*
 * Use case fetching a challenge's information by id; the implementation forwards the id unchanged
 * to InformationServices.getInfo and returns its answer.
 */
package com.renretix.challenges.domain.actions

import com.renretix.challenges.domain.entities.ChallengeInfo
import com.renretix.challenges.domain.services.InformationServices

interface GetChallengeInfo {
    suspend operator fun invoke(challengeId: String): ChallengeInfo
}

class GetChallengeInfoImpl(private val informationServices: InformationServices) : GetChallengeInfo {
    override suspend fun invoke(challengeId: String): ChallengeInfo = informationServices.getInfo(challengeId)
}
