/*
 * Contract for asking whether a feature flag is enabled, suspending until the answer arrives.
 */
package com.renretix.location_flows.services.fwf

internal interface LocationFwfManager {
    suspend fun requestFeature(flag: LocationFwfFlags, forceRequest: Boolean): Boolean
}
