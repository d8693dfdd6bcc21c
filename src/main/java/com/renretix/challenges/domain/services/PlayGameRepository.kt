/*
 * Plays an option of a challenge and reads back a play result by id; that lookup may return null.
 */
package com.renretix.challenges.domain.services

import com.renretix.challenges.domain.entities.Option
import com.renretix.challenges.domain.entities.PlayInfo

interface PlayGameRepository {
    suspend fun getPlayInfo(id: Long): PlayInfo?

    suspend fun playGame(challengeId: String, option: Option): PlayInfo
}
