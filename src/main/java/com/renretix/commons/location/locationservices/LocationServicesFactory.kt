/*
 * Creates location provider clients and location requests for callers.
 */
package com.renretix.commons.location.locationservices

interface LocationServicesFactory {
    fun newFusedLocationProviderClient(): FusedLocationProviderClient
    fun newLocationRequest(): LocationRequest
}
