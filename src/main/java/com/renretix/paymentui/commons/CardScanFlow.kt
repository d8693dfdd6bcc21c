package com.renretix.paymentui.commons

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Scans a card with the camera and reads the scan's result back.
 */
interface CardScanFlow {
    fun creditCard(data: Intent?): CreditCardInfo

    fun goToCardScan(fragment: Fragment, expireRequired: Boolean = true, holderNameRequired: Boolean = false)
}
