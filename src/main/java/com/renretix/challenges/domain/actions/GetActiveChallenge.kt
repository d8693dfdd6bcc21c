/*
 * Use case for the active challenge; invoke delegates to ChallengesServices, so callers write
 * getActiveChallenge() as a function call.
 */
package com.renretix.challenges.domain.actions

import com.renretix.challenges.domain.entities.Challenge
import com.renretix.challenges.domain.services.ChallengesServices

interface GetActiveChallenge {
    suspend operator fun invoke(): Challenge
}

class GetActiveChallengeImpl(private val challengesServices: ChallengesServices) : GetActiveChallenge {
    override suspend fun invoke(): Challenge = challengesServices.getActiveChallenge()
}
