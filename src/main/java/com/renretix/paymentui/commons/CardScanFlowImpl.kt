/*
 * Starts the card.io scan screen from a fragment and turns the returned intent into a
 * CreditCardInfo. The caller passes the data from its onActivityResult to creditCard.
 */
package com.renretix.paymentui.commons

import android.content.Intent
import android.os.Parcelable

import androidx.fragment.app.Fragment

import io.card.payment.CardIOActivity
import io.card.payment.CreditCard

private const val LANGUAGE = "es"

class CardScanFlowImpl : CardScanFlow {
    override fun creditCard(data: Intent?): CreditCardInfo {
        // Missing data or a missing scan extra gives the default CreditCardInfo: an empty number
        // and a month and year of 0.
        return if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
            val creditCard: CreditCard = data.getParcelableExtra<Parcelable>(CardIOActivity.EXTRA_SCAN_RESULT) as CreditCard
            CreditCardInfo(
                creditCard.cardNumber,
                creditCard.expiryMonth,
                creditCard.expiryYear
            )
        } else {
            CreditCardInfo()
        }
    }

    override fun goToCardScan(
        fragment: Fragment,
        expireRequired: Boolean,
        holderNameRequired: Boolean
    ) {
        val intent = Intent(fragment.context, CardIOActivity::class.java)
        intent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, expireRequired)
        intent.putExtra(CardIOActivity.EXTRA_REQUIRE_CARDHOLDER_NAME, holderNameRequired)
        // Manual entry is turned off, so the card data can only come from a scan.
        intent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true)
        intent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true)
        // Forces the card.io screen to use the Spanish language setting.
        intent.putExtra(CardIOActivity.EXTRA_LANGUAGE_OR_LOCALE, LANGUAGE)
        fragment.startActivityForResult(intent, 200)
    }
}
