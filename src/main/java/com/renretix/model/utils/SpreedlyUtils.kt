/*
 * Builds request bodies for Spreedly card transactions from a CreditCard and a Spreedly key. The
 * tokenize body carries the raw card fields, while the recache body carries the card's existing
 * provider id as its token. The two methods share no state and can be called in any order.
 */
package com.renretix.model.utils

import com.renretix.models.models.payment.CreditCard
import com.renretix.models.models.payment.SpreedlyTransactionGenerateDT
import com.renretix.models.models.payment.SpreedlyTransactionRecacheDT

object SpreedlyUtils {

    @JvmStatic
    fun generateRecacheBody(spreedlyKey: String, creditCard: CreditCard): SpreedlyTransactionRecacheDT {
        val token = creditCard.providerCardId
        val expirationDateString = creditCard.securityCode
        return SpreedlyTransactionRecacheDT(token, spreedlyKey, expirationDateString)
    }

    @JvmStatic
    fun generateTokenizeBody(spreedlyKey: String, creditCard: CreditCard): SpreedlyTransactionGenerateDT {
        val name = creditCard.holderName
        val cardNumber = creditCard.cardNumber
        val cvv = creditCard.securityCode
        val expMonth = creditCard.expirationMonth
        val expYear = creditCard.expirationYear
        return SpreedlyTransactionGenerateDT(spreedlyKey, name, cardNumber, cvv, expMonth, expYear)
    }
}
