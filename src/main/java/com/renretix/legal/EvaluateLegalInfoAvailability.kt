/*
 * Looks up the legal info feature flag through the executor and runs one of two callbacks
 * depending on whether the returned feature is enabled.
 */
package com.renretix.legal

import com.renretix.fwf.businesslogic.executor.FwfExecutor

class EvaluateLegalInfoAvailability(private val fwfExecutor: FwfExecutor) {
    operator fun invoke(
        onEnabled: () -> Unit,
        onDisabled: () -> Unit
    ) {
        // The three boolean arguments are passed through unchanged; their meaning is defined by
        // FwfExecutor.
        fwfExecutor.getFeature(
            IS_LEGAL_INFO_ENABLED_FLAG,
            false,
            true,
            true
        ) {
            if (it.isEnabled) {
                onEnabled()
            } else {
                onDisabled()
            }
        }
    }

    companion object {
        private const val IS_LEGAL_INFO_ENABLED_FLAG = "and-legal-info-side-menu"
    }
}
