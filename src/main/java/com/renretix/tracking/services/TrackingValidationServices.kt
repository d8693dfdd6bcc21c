/*
 * Declares a Retrofit POST to validate/{tracker}/{event}, with the parameters as the body; for
 * example, event purchase posts to validate/gtm/purchase.
 */
package com.renretix.tracking.services

import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface TrackingValidationServices {
    @POST("validate/{tracker}/{event}")
    fun validateTrackingEvent(
        @Path("event") event: String,
        @Path("tracker") tracker: String = "gtm",
        @Body params: Map<String, String>
    ): Deferred<TrackingValidationResponse>
}
