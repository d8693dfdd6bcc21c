/*
 * Pairs an FwfResult with a mutable tracking flag, false by default, and reports whether the
 * result is enabled.
 */
package com.renretix.models.models.utils

import com.renretix.models.fwf.FwfResult

class FwfUtil(
        var fwfResult: FwfResult,
        var trackingState: Boolean = false
) {
    fun isEnabled(): Boolean = fwfResult.isEnabled
}
