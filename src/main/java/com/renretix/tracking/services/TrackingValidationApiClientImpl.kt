/*
 * Forwards each request to the Retrofit services without passing a tracker, so the default gtm
 * always applies.
 */
package com.renretix.tracking.services

import kotlinx.coroutines.Deferred

class TrackingValidationApiClientImpl(private val trackingValidationServices: TrackingValidationServices) : TrackingValidationApiClient {
    override fun validateTrackingEvent(event: String, params: Map<String, String>): Deferred<TrackingValidationResponse> =
        trackingValidationServices.validateTrackingEvent(event, params = params)
}
