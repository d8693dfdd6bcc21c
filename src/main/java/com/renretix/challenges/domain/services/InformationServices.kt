/*
 * Fetches a challenge's information by its id for GetChallengeInfo.
 */
package com.renretix.challenges.domain.services

import com.renretix.challenges.domain.entities.ChallengeInfo

interface InformationServices {
    suspend fun getInfo(challengeId: String): ChallengeInfo
}
