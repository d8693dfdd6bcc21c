/*
 * Use case that plays one option of a challenge: the implementation passes the challenge id and
 * the option straight to PlayGameRepository.playGame and returns the PlayInfo it gives back.
 */
package com.renretix.challenges.domain.actions

import com.renretix.challenges.domain.entities.Option
import com.renretix.challenges.domain.entities.PlayInfo
import com.renretix.challenges.domain.services.PlayGameRepository

interface PlayGame {
    suspend operator fun invoke(challengeId: String, option: Option): PlayInfo
}

class PlayGameImpl(private val playGameRepository: PlayGameRepository) : PlayGame {
    override suspend fun invoke(challengeId: String, option: Option): PlayInfo =
        playGameRepository.playGame(challengeId, option)
}
