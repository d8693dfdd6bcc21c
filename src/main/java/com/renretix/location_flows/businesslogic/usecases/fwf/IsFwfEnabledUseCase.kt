/*
 * Answers whether a feature flag is enabled by delegating straight to the flag repository. It
 * suspends for as long as that lookup does.
 */
package com.renretix.location_flows.businesslogic.usecases.fwf

import com.renretix.location_flows.services.fwf.LocationFwfFlags
import com.renretix.location_flows.services.repositories.LocationFwfRepository

class IsFwfEnabledUseCase(private val fwfRepository: LocationFwfRepository) {
    suspend operator fun invoke(fwfFeature: LocationFwfFlags): Boolean {
        return fwfRepository.isFlagEnabled(fwfFeature)
    }
}
