package com.renretix.presenters.checkout.sendorder

import android.app.Application

import com.renretix.models.extensions.empty
import com.renretix.models.payments.repositories.PaymentDataRepository
import com.renretix.payment.businesslogic.managers.paymentproviders.spreedly.SpreedlyTokenizeCallback

class SendOrderStepsWrapper(
        private val application: Application,
        private val paymentDataRepository: PaymentDataRepository) {

    /**
     * Does nothing; no anti-fraud SDK is initialised.
     */
    fun initRavelin() {
    }


    /**
     * Reports anti-fraud success right away with an empty value.
     *
     * @param callback
     */
    fun checkForRavelin(callback: SpreedlyTokenizeCallback) {
        // The callback fires synchronously, before this method returns, so the caller's flow
        // continues at once.
        callback.antiFraudSuccess(String.empty())
    }
}
