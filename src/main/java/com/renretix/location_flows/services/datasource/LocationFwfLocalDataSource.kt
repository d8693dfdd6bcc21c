/*
 * Declares suspend operations to store, read and delete one Boolean per LocationFwfFlags. The
 * nullable read lets an implementation report a flag that has no stored value.
 */
package com.renretix.location_flows.services.datasource

import com.renretix.location_flows.services.fwf.LocationFwfFlags

internal interface LocationFwfLocalDataSource {

    suspend fun saveFwfFlag(flag: LocationFwfFlags, value: Boolean)

    suspend fun getFwfFlagEnabled(flag: LocationFwfFlags): Boolean?

    suspend fun removeFwfFlag(flag: LocationFwfFlags)
}
