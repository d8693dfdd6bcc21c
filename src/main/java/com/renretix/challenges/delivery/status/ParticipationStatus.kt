package com.renretix.challenges.delivery.status

import androidx.lifecycle.LiveData

/**
 * Whether the user has played the challenge in this session; the entry points load it again then.
 */
interface ParticipationStatus {
    val userHasParticipated: LiveData<Boolean>

    fun setUserParticipation()
}
