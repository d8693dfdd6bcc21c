/*
 * Pairs a list of Tier entries with a currency symbol string.
 */
package com.renretix.ncr.joker.models

import com.renretix.models.models.joker.Tier

data class JokerHeaderModel(val tiers: List<Tier>, val currencySymbol: String)
