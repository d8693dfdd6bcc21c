package com.renretix.commons.flows.challenges

import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData

/** The challenges entry point that other screens embed. */
interface ChallengesView {
    val isEnabled: MutableLiveData<Boolean>

    fun setChallengeIsEnabled(enabled: Boolean)

    fun showChallengesEntryPoint(viewRoot: ViewGroup, origin: String)
}
