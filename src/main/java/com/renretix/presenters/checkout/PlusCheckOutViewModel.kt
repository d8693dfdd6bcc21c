/*
 * Emits navigation code 0 with the trigger action to start Plus onboarding.
 * WalletCheckOutViewModel uses 0 for a different event, so observers must tell the two models
 * apart.
 */
package com.renretix.presenters.checkout

import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.plus.view.PlusContract

class PlusCheckOutViewModel : BaseViewModel(),PlusContract{


    override fun showPlusOnboardingFlow(triggerAction: String) {
        navigation.value = NavigationEvent(GO_TO_PLUS_ONBOARDING, triggerAction)
    }

    companion object {
        const val GO_TO_PLUS_ONBOARDING = 0
    }

}
