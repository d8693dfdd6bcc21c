/*
 * Each method builds one TrackingManager event and sends it at once, with the amount passed as the
 * caller's text.
 */
package com.renretix.wallet.domain.tracking

import com.renretix.tracking.TrackingManager

/**
 * Sends the wallet top-up flow's events; the amount is sent as the text the user sees.
 */
class TopUpTracking {

    /**
     * Sends top_up_add_card.clicked with the amount text as given, unparsed.
     */
    fun addCard(topUpAmount: String) {
        TrackingManager
            .createEvent(ADD_CARD_CLICKED)
            .addProperty(PARAMETER_TOP_UP_AMOUNT, topUpAmount)
            .send()
    }

    /**
     * fromError is passed through unchanged as a property; the caller decides what it marks.
     */
    fun topUpPmLoaded(topUpAmount: String, fromError: Boolean) {
        TrackingManager
            .createEvent(PAYMENT_METHOD_LOADED)
            .addProperty(PARAMETER_TOP_UP_AMOUNT, topUpAmount)
            .addProperty(PARAMETER_FROM_ERROR, fromError)
            .send()
    }

    companion object {
        private const val ADD_CARD_CLICKED = "top_up_add_card.clicked"
        private const val PAYMENT_METHOD_LOADED = "top_up_payment_method.loaded"
        private const val PARAMETER_TOP_UP_AMOUNT = "topUpAmount"
        private const val PARAMETER_FROM_ERROR = "fromError"
    }
}
