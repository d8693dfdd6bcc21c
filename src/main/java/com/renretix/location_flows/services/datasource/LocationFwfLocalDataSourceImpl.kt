/*
 * Keeps flag values in an in-memory ArrayMap keyed by each flag's value string, so values last
 * only as long as this instance.
 */
package com.renretix.location_flows.services.datasource

import androidx.collection.ArrayMap

import com.renretix.location_flows.services.fwf.LocationFwfFlags

internal class LocationFwfLocalDataSourceImpl : LocationFwfLocalDataSource {

    /**
     * Two flags whose value strings are equal share one entry and overwrite each other.
     */
    private val flags = ArrayMap<String, Boolean?>()
    override suspend fun saveFwfFlag(flag: LocationFwfFlags, value: Boolean) {
        flags[flag.value] = value
    }

    /**
     * Returns null for a flag that was never saved or has been removed.
     */
    override suspend fun getFwfFlagEnabled(flag: LocationFwfFlags): Boolean? = flags[flag.value]

    override suspend fun removeFwfFlag(flag: LocationFwfFlags) {
        flags.remove(flag.value)
    }
}
