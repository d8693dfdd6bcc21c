/*
 * Asks the server to validate one event name and its string parameters, returning a deferred
 * response.
 */
package com.renretix.tracking.services

import kotlinx.coroutines.Deferred

interface TrackingValidationApiClient {
    fun validateTrackingEvent(
        event: String,
        params: Map<String, String>
    ): Deferred<TrackingValidationResponse>
}
