/*
 * Use case returning the challenge list by delegating to ChallengesServices.getChallenges; invoke
 * makes the object callable like a function.
 */
package com.renretix.challenges.domain.actions

import com.renretix.challenges.domain.entities.Challenge
import com.renretix.challenges.domain.services.ChallengesServices

interface GetChallenges {
    suspend operator fun invoke(): List<Challenge>
}

class GetChallengesImpl(private val challengesServices: ChallengesServices) : GetChallenges {
    override suspend fun invoke(): List<Challenge> = challengesServices.getChallenges()
}
