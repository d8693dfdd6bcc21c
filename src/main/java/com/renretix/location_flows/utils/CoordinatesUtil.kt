/*
 * Geometry helpers for latitude/longitude pairs: great-circle distance in meters, and a test for
 * unset coordinates, where a pair counts as unset only when both parts are null or zero.
 */
package com.renretix.location_flows.utils

import com.renretix.models.extensions.isNull
import com.renretix.models.models.location.Coordinates

object CoordinatesUtil {
    @JvmStatic
    fun distFrom(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val earthRadius = 3958.75 // miles (or 6371.0 kilometers)
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.cos(Math.toRadians(lat1)) *
                Math.cos(Math.toRadians(lat2)) *
                Math.sin(dLng / 2) * Math.sin(dLng / 2)
        // Haversine: a is the squared half-chord and c the central angle in radians. Example: one
        // degree of latitude gives c≈0.01745, about 69.09 miles, times 1609 ≈ 111,170 m. Any NaN
        // input yields NaN.
        val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
        val dist = earthRadius * c

        val meterConversion = 1609

        return dist * meterConversion.toDouble()
    }

    @JvmStatic
    fun isAPoint(coordinates: Coordinates?): Boolean {
        val lat = coordinates?.lat
        val lng = coordinates?.lng
        return !isDefaultCoordinates(lat, lng)
    }

    @JvmStatic
    fun isDefaultCoordinates(lat: Double?, lng: Double?): Boolean {
        return (lat.isNull()
                || lat == 0.0)
                && (lng.isNull()
                || lng == 0.0)
    }
}
