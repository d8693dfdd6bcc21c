/*
 * Requests a feature flag through the flag repository and returns its Boolean answer. forceRequest
 * defaults to false and is passed on unchanged.
 */
package com.renretix.location_flows.businesslogic.usecases.fwf

import com.renretix.location_flows.services.fwf.LocationFwfFlags
import com.renretix.location_flows.services.repositories.LocationFwfRepository

class RequestFeatureUseCase(private val fwfRepository: LocationFwfRepository) {
    suspend operator fun invoke(fwfFeature: LocationFwfFlags, forceRequest: Boolean = false): Boolean {
        return fwfRepository.requestFeature(fwfFeature, forceRequest)
    }
}
