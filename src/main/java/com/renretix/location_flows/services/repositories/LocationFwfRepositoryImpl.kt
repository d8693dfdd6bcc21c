/*
 * Answers location feature-flag queries from a local store and fetches missing or forced values
 * from a manager. isFlagEnabled only reads the store, while requestFeature returns a stored value
 * unless forced, otherwise asks the manager and saves the answer.
 */
package com.renretix.location_flows.services.repositories

import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.location_flows.services.datasource.LocationFwfLocalDataSource
import com.renretix.location_flows.services.fwf.LocationFwfFlags
import com.renretix.location_flows.services.fwf.LocationFwfManager

internal class LocationFwfRepositoryImpl(
    private val fwfLocalDataSource: LocationFwfLocalDataSource,
    private val fwfManager: LocationFwfManager
) : LocationFwfRepository {

    /**
     * Reads only the local store and never contacts the manager.
     */
    override suspend fun isFlagEnabled(flag: LocationFwfFlags): Boolean {
        return fwfLocalDataSource.getFwfFlagEnabled(flag).toNotNullable()
    }

    override suspend fun requestFeature(flag: LocationFwfFlags, forceRequest: Boolean): Boolean {
        // Forcing skips the stored value, so stored true with forceRequest=true still refetches.
        val fwfFlagEnabled = if(forceRequest) null else fwfLocalDataSource.getFwfFlagEnabled(flag)

        fwfFlagEnabled?.let { return it                                                          }

        val isFeatureEnabled = fwfManager.requestFeature(flag, forceRequest)

        // Saving lets later unforced calls and isFlagEnabled reuse this answer.
        fwfLocalDataSource.saveFwfFlag(flag,isFeatureEnabled)
        return isFeatureEnabled
    }
}
