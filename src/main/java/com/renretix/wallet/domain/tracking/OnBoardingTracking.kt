/*
 * Builds each event with TrackingManager's chain: create it by name, add its properties, then send
 * it.
 */
package com.renretix.wallet.domain.tracking

import com.renretix.tracking.TrackingManager

/**
 * Sends the wallet onboarding modal's events.
 */
class OnBoardingTracking {

    /**
     * Sends modal.closed with the fixed wallet_onboarding type and the click location the caller
     * passes.
     */
    fun trackModalClosed(clickLocation: String) {
        TrackingManager
            .createEvent(MODAL_CLOSED)
            .addProperty(PARAMETER_MODAL_TYPE, MODAL_TYPE)
            .addProperty(PARAMETER_CLICK_LOCATION, clickLocation)
            .send()
    }

    companion object {
        private const val MODAL_CLOSED = "modal.closed"
        private const val PARAMETER_MODAL_TYPE = "modalType"
        private const val PARAMETER_CLICK_LOCATION = "clickLocation"
        private const val MODAL_TYPE = "wallet_onboarding"
    }
}
