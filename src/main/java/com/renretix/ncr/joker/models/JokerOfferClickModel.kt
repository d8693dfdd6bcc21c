/*
 * Carries an offer code and its Shop; blockedOffer defaults to false.
 */
package com.renretix.ncr.joker.models

import com.renretix.models.models.shopping.Shop

class JokerOfferClickModel(
    val offerCode: Long,
    val shop: Shop,
    val blockedOffer: Boolean = false
)
