package com.renretix.plus.view

/** A screen that can open the Plus onboarding; triggerAction tells what opened it ("link", "banner"). */
interface PlusContract {
    fun showPlusOnboardingFlow(triggerAction: String)
}
