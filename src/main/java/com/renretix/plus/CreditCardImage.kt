/*
 * Builds a card's image URL on a fixed base path, from its image name with ".png" changed to
 * "-and.png", or else from its normalized, lowercased, hyphenated card name.
 */
package com.renretix.plus

import com.renretix.models.models.payment.CreditCard
import com.renretix.models.utils.TextNormalizer

object CreditCardImage {
    fun getImageURl(creditCard: CreditCard): String {
        var path = "https://images.taltedex.io/image/renretix/payment-methods/online-payments/checkout/"

        if (creditCard.image != null) {
            // replace changes every ".png" in the name, not only a trailing one.
            path += creditCard.image.replace(".png", "-and.png")
        } else {
            path += "pay-" + TextNormalizer.formatText(creditCard.cardName).toLowerCase().replace(" ", "-") + "-and.png"
        }

        return path
    }
}
