/*
 * Internal aliases pair each Google Play services location type with the same-named commons type,
 * so code in this module can use both sets side by side without full package names.
 */
package com.renretix.location.services.locationservices

/**
 * Each Google alias below has a partner with the same suffix further down, e.g.
 * GoogleLocationRequest and AlmostProxyLocationRequest.
 */
internal typealias GoogleFusedLocationProviderClient = com.google.android.gms.location.FusedLocationProviderClient
internal typealias GoogleLocationCallback = com.google.android.gms.location.LocationCallback
internal typealias GoogleLocationRequest = com.google.android.gms.location.LocationRequest
internal typealias GoogleLocationResult = com.google.android.gms.location.LocationResult
internal typealias GoogleLocationAvailability = com.google.android.gms.location.LocationAvailability

internal typealias AlmostProxyFusedLocationProviderClient = com.renretix.commons.location.locationservices.FusedLocationProviderClient
internal typealias AlmostProxyLocationCallback = com.renretix.commons.location.locationservices.LocationCallback
internal typealias AlmostProxyLocationRequest = com.renretix.commons.location.locationservices.LocationRequest
internal typealias AlmostProxyLocationResult = com.renretix.commons.location.locationservices.LocationResult
internal typealias AlmostProxyLocationAvailability = com.renretix.commons.location.locationservices.LocationAvailability
