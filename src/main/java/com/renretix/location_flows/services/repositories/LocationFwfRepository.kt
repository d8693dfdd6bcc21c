/*
 * Contract for feature flag checks, with an optional forced update when requesting a flag.
 */
package com.renretix.location_flows.services.repositories

import com.renretix.location_flows.services.fwf.LocationFwfFlags

interface LocationFwfRepository {
    suspend fun requestFeature(flag: LocationFwfFlags, forceUpdate: Boolean = false): Boolean
    suspend fun isFlagEnabled(flag: LocationFwfFlags): Boolean
}
