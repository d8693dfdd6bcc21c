/*
 * Holds the screen's one-shot outputs: a navigation command and whether to show the disclaimer.
 * onViewStarted asks CountryDisclaimer about the current country and posts the answer.
 * onLegalsAccepted publishes a LegalsAccepted event on LegalEvents, then emits CLOSE.
 */
package com.renretix.useraccount.v2.delivery.legal.proactive

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.renretix.baseui.arch.SingleLiveData
import com.renretix.useraccount.v2.delivery.legal.CountryDisclaimer
import com.renretix.useraccount.v2.delivery.login.LoginMethod

class ProactiveLegalsViewModel(private val legalsEvents: LegalEvents, private val countryDisclaimer: CountryDisclaimer) : ViewModel() {

    enum class Navigation {
        CLOSE
    }

    private val mutableNavigation = SingleLiveData<Navigation>()
    val navigation: LiveData<Navigation> = mutableNavigation

    private val mutableShowDisclaimerText = SingleLiveData<Boolean>()
    val showDisclaimerText: LiveData<Boolean> = mutableShowDisclaimerText

    fun onLegalsAccepted(origin: LoginMethod?) {
        // A null origin is ignored, with no event and no navigation, so the screen stays open.
        origin?.let {
            legalsEvents.publish(LegalsAccepted(origin = it))
            mutableNavigation.value = Navigation.CLOSE
        } ?: return
    }

    fun onViewStarted() {
        mutableShowDisclaimerText.value = countryDisclaimer.applyForCurrentCountry()
    }

}
