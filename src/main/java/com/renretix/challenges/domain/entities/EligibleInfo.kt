package com.renretix.challenges.domain.entities

import com.renretix.models.extensions.empty

/**
 * Whether the cart takes part in the challenge; text tells the user what is missing when not. The
 * default (no answer) counts as eligible, so nothing is shown.
 */
data class EligibleInfo(
    val eligible: Boolean = true,
    val text: String = String.empty()
)
