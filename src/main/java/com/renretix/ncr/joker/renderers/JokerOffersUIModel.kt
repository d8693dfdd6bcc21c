/*
 * Holds the offers list and its currency string for JokerOffersRender.
 */
package com.renretix.ncr.joker.renderers

import com.renretix.models.models.joker.JokerOffer

class JokerOffersUIModel (
    val offers: List<JokerOffer>,
    var currency: String
)
