/*
 * Holds A/B-test details for QuixTracking.trackingFwfVariation; every field defaults to
 * String.empty().
 */
package com.renretix.quix.domain.trackings

import com.renretix.models.extensions.empty

data class VariationTracking(
    val name: String = String.empty(),
    val abTesting: String = String.empty(),
    val variation: String = String.empty()
)
