package com.renretix.plus.view

import android.view.View
import com.renretix.models.models.payment.CreditCard

/**
 * Told when a card row of the card list is tapped (credit_card_item binds it as its listener).
 */
interface CreditCardActionsListener {
    fun onCardClicked(creditCard: CreditCard, view: View)
}
