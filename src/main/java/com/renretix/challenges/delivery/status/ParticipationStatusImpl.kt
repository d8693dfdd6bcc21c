package com.renretix.challenges.delivery.status

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class ParticipationStatusImpl : ParticipationStatus {
    private val participated = MutableLiveData<Boolean>()
    override val userHasParticipated: LiveData<Boolean> get() = participated

    // Called from the play's coroutine, so the value is posted to the main thread.
    override fun setUserParticipation() {
        participated.postValue(true)
    }
}
