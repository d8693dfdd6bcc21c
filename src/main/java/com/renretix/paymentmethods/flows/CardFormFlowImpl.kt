/*
 * Opens the card form screen for a payment method, passing the payment-plus, rejected and wallet
 * top-up flags into the intent built by CardFormActivity and starting it for a result.
 */
package com.renretix.paymentmethods.flows

import android.app.Activity

import androidx.core.app.ActivityCompat

import com.renretix.checkout.cardform.CardFormActivity
import com.renretix.commons.flows.pdk.CardFormFlow
import com.renretix.models.models.payment.PaymentMethod

class CardFormFlowImpl : CardFormFlow {
    override fun goToCardForm(activity: Activity, paymentMethod: PaymentMethod, isPaymentPlus: Boolean, isRejected: Boolean, isWalletTopUp: Boolean) {
        val intent = CardFormActivity.getIntent(activity, paymentMethod, isPaymentPlus, isRejected, isWalletTopUp)
        ActivityCompat.startActivityForResult(activity, intent, 96, null)
    }
}
