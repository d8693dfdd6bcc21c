package com.renretix.commons.flows.challenges

import android.view.View

/** The challenges' notices that other screens show, such as the cart's minimum order. */
interface ChallengesInformation {
    fun showMinimumOrderValueToast(anchor: View, origin: String)
}
