/*
 * Source of the challenge list and of the active challenge, for the actions.
 */
package com.renretix.challenges.domain.services

import com.renretix.challenges.domain.entities.Challenge

interface ChallengesServices {
    suspend fun getChallenges(): List<Challenge>

    suspend fun getActiveChallenge(): Challenge
}
