/*
 * Sends tracking events through TrackingManager for the QR code survey modal: one when it loads
 * and one when it closes. Both carry modalType set to MODAL_TYPE. The close event also carries an
 * action and a click location, for which CANCEL, REASON_1 to REASON_4 and the CLICK_LOCATION
 * constants are offered to callers.
 */
package com.renretix.paymentmethods

import com.renretix.tracking.TrackingManager

class QrTracking {

    fun sendLoadedQrModal() {
        TrackingManager.getEvent(MODAL_LOADED_EVENT)
            .addProperties(Pair(MODAL_TYPE_PROPERTY, MODAL_TYPE))
            .send()
    }

    /**
     * Both strings are sent exactly as given, without any check against the public constants.
     */
    fun sendClosedQrModal(
        action: String,
        clickLocation: String
    ) {
        TrackingManager.getEvent(MODAL_CLOSED_EVENT)
            .addProperties(Pair(MODAL_TYPE_PROPERTY, MODAL_TYPE))
            .addProperties(Pair(ACTION, action))
            .addProperties(Pair(CLICK_LOCATION, clickLocation))
            .send()
    }

    companion object {
        private const val ACTION = "action"
        private const val CLICK_LOCATION = "clickLocation"

        const val CANCEL = "cancel"
        const val REASON_1 = "reason_1"
        const val REASON_2 = "reason_2"
        const val REASON_3 = "reason_3"
        const val REASON_4 = "reason_4"

        const val CLICK_LOCATION_BUTTON = "button"
        const val CLICK_LOCATION_CROSS = "cross"
        const val CLICK_LOCATION_OUTSIDE = "outside"

        private const val MODAL_CLOSED_EVENT = "modal_closed"
        private const val MODAL_LOADED_EVENT = "modal_loaded"
        const val MODAL_TYPE = "qr_code_survey"
        private const val MODAL_TYPE_PROPERTY = "modalType"
    }
}
