/*
 * Holds the user's credit cards from the data field; each call to getFilteredCards re-splits every
 * non-empty expiration on the slash and writes month and year into the card objects themselves.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName
import com.renretix.models.models.payment.CreditCard

data class GetCreditCardsResult(@SerializedName("data")
                                private val creditCards: List<CreditCard>) : WSResult() {

    companion object {
        private const val DATE_SEPARATOR = "/"
    }

    private fun filterCards(): List<CreditCard> {
        // Splits the expiration of cards that have one into month and year
        creditCards
                .filterNot { it.expiration.isNullOrEmpty() }
                .forEach { creditCard ->
                    val splittedDate = creditCard.expiration.split(DATE_SEPARATOR.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // Trailing empty pieces are dropped first, so "12/" leaves one piece and is
                    // skipped, while "12/25" sets month "12" and year "25".
                    if (splittedDate.size < 2) return@forEach
                    creditCard.expirationMonth = splittedDate[0]
                    creditCard.expirationYear = splittedDate[1]
                }
        // Returns the same list, including cards without an expiration.
        return creditCards
    }

    fun getFilteredCards() = filterCards()

    override fun toString(): String {
        return "GetCreditCardsResult [creditCards=$creditCards]"
    }
}
