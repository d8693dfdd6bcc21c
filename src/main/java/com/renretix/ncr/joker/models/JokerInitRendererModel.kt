/*
 * Groups click callbacks with two boolean flags in one value.
 */
package com.renretix.ncr.joker.models

import com.renretix.models.models.joker.JokerOffer

/**
 * Only onClickFinish may be null, so call it null-safely.
 */
data class JokerInitRendererModel(
    val onClickBackFromInfo: () -> Unit,
    val onClickBackFromFinish: () -> Unit,
    val onClickFinish: (() -> Unit)? = null,
    val onClickOffers: (JokerOffer) -> Unit,
    val flagShowShopCategories: Boolean = false,
    val blockedOffer: Boolean
)
