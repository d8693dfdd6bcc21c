/*
 * Gives Location values a distance in miles to another location, a parsed timestamp, and a sort of
 * location lists by that timestamp. distanceTo passes both coordinate pairs to the private
 * spherical-law-of-cosines helper, which works in radians and turns the arc back into degrees
 * before scaling.
 */
package com.renretix.orderstatus.extensions

import com.renretix.commons.util.extensions.toDate
import com.renretix.orderstatus.services.dtos.Location
import java.util.Date
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

// Great-circle distance between two coordinates, in statute miles.
private fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val theta = lon1 - lon2
    var dist: Double = sin(deg2rad(lat1)) * sin(deg2rad(lat2)) + cos(deg2rad(lat1)) * cos(deg2rad(lat2)) * cos(
        deg2rad(theta)
    )
    // Rounding can push the cosine just past ±1 for equal or opposite points, and acos would then
    // give NaN, so it is clamped first.
    dist = acos(dist.coerceIn(-1.0, 1.0))
    dist = rad2deg(dist)
    // One degree of arc is about 69.09 miles, so a 2-degree arc gives about 138.18.
    return dist * 69.09
}

private fun deg2rad(deg:Double):Double{
    return (deg * Math.PI) / 180.0
}

private fun rad2deg(rad:Double):Double{
    return (rad * 180.0) / Math.PI
}


fun Location.distanceTo(location: Location): Double {
    return distance(latitude, longitude, location.latitude, location.longitude)
}

fun Location.getDate(): Date? {
    return timesTamp.toDate("yyyy-MM-dd'T'HH:mm:ss'Z'")
}

fun List<Location>.orderByDate(): List<Location> {

    // compareValues puts null before any value, so locations whose timestamp fails to parse sort
    // first; the sort is stable for equal times.
    return sortedWith(Comparator { o1, o2 ->
        compareValues(o1.getDate()?.time, o2.getDate()?.time)
    })
}
