/*
 * Turns the executor's callback-based flag lookup into a suspending call that returns whether the
 * flag is enabled, passing forceRequest through.
 */
package com.renretix.location_flows.services.fwf

import com.renretix.fwf.businesslogic.executor.FwfExecutor
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class LocationFwfManagerImpl(
    private val fwfExecutor: FwfExecutor
) : LocationFwfManager {
    override suspend fun requestFeature(flag: LocationFwfFlags, forceRequest: Boolean): Boolean =
        suspendCoroutine { continuation ->
            fwfExecutor.getFeature(flag.value, false, true, forceRequest) {
                // The coroutine stays suspended until this callback runs.
                continuation.resume(it.isEnabled)
            }
        }
}
