/*
 * Both callbacks default to no-ops, so an implementer overrides only the events it needs.
 */
package com.renretix.commons.location.locationservices

import java.util.UUID

interface LocationCallback {

    /**
     * This getter has no backing field, so each read builds a fresh random UUID, and two reads on
     * one object give different strings.
     */
    val subscriptionId: String
        get() = UUID.randomUUID().toString()

    fun onLocationResult(locationResult: LocationResult?) {
        // no-op
    }

    fun onLocationAvailability(locationAvailability: LocationAvailability) {
        // no-op
    }
}
