/*
 * Builds variation tracking from a flag result, using an empty string when variation is null.
 */
package com.renretix.quix.infrastructure.extensions

import com.renretix.models.extensions.empty
import com.renretix.models.fwf.FwfResult
import com.renretix.quix.domain.trackings.VariationTracking

internal fun FwfResult.toVariationTracking() = VariationTracking(
    name = keyName,
    abTesting = isAbTest.toString(),
    variation = this.variation ?: String.empty()
)
