/*
 * Converts BIN campaign results into payment discounts: toPmDiscounts runs each result through
 * mapper, which copies cart fields and turns the IIN list into issuers.
 */
package com.renretix.payment.extensions

import com.renretix.models.extensions.empty
import com.renretix.models.models.payment.PmDiscount
import com.renretix.models.models.payment.PmIssuer
import com.renretix.payment.businesslogic.entities.campaigndiscount.BinCampaignResult

class PaymentMapper {

    private fun mapper(binCampaignResult: BinCampaignResult): PmDiscount {

        return PmDiscount(
            binCampaignResult.cart.amount,
            setIssuers(binCampaignResult.iins),
            binCampaignResult.description,
            binCampaignResult.name,
            binCampaignResult.cart.type,
            binCampaignResult.cart.capAmount,
            binCampaignResult.cart.unit
        )
    }

    /**
     * Builds one issuer per IIN, in input order, filling only the second field with the number's
     * decimal text; an empty list gives no issuers.
     */
    private fun setIssuers(iins: List<Int>): List<PmIssuer> {
        val list = mutableListOf<PmIssuer>()
        for (num in iins) {
            list.add(
                PmIssuer(
                    String.empty(),
                    num.toString(),
                    String.empty(),
                    String.empty()
                )
            )
        }
        return list
    }

    fun toPmDiscounts(binCampaignResultList: List<BinCampaignResult>): List<PmDiscount>? {
        // Never returns null despite the nullable type; empty input gives an empty list.
        return binCampaignResultList.map { mapper(it) }.toMutableList()
    }
}
