/*
 * Parses comma-separated coordinate strings into latitude and longitude pairs, using (0.0, 0.0) as
 * the default that isDefault recognizes.
 */
package com.renretix.shoplist.extensions

const val POINT_SEPARATOR = ","
const val POINT_COUNT_ATTR = 2
const val LAT_INDEX = 0
const val LNG_INDEX = 1
const val DEFAULT_LAT_LNG_VALUE = 0.0

/**
 * Parses a "lat,lng" string; returns (0.0, 0.0) when it is malformed.
 */
fun String.asLatLng(): Pair<Double, Double> {
    var pair = Pair(DEFAULT_LAT_LNG_VALUE, DEFAULT_LAT_LNG_VALUE)
    val points = this.split(POINT_SEPARATOR).map { it.trim() }
    // The string must have exactly two parts, so "1.5, 2.5" gives (1.5, 2.5), while "1.5" or
    // "1,2,3" keep the default.
    if (points.count() == POINT_COUNT_ATTR) {
        try {
            pair = Pair(points[LAT_INDEX].toDouble(), points[LNG_INDEX].toDouble())
        } catch (nfe: NumberFormatException) {
            // keeps the default coordinate
        }
    }
    return pair
}

/**
 * A real point at exactly 0.0, 0.0 is also reported as default.
 */
fun Pair<Double, Double>.isDefault(): Boolean = (first == DEFAULT_LAT_LNG_VALUE && second == DEFAULT_LAT_LNG_VALUE)
