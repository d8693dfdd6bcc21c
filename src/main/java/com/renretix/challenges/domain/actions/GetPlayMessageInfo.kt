package com.renretix.challenges.domain.actions

import com.renretix.challenges.domain.entities.PlayInfo
import com.renretix.challenges.domain.services.PlayGameRepository

interface GetPlayMessageInfo {
    /** The result of the play cached under that id, or null. */
    suspend operator fun invoke(id: Long): PlayInfo?
}

class GetPlayMessageInfoImpl(private val playGameRepository: PlayGameRepository) : GetPlayMessageInfo {
    override suspend fun invoke(id: Long): PlayInfo? = playGameRepository.getPlayInfo(id)
}
