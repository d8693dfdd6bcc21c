/*
 * A line through points on the map, with color, width, layer order, geodesic and visibility
 * settings.
 */
package com.renretix.commons.location.maps.model

interface Polyline {
    val id: String
    var points: List<LatLng>
    var color: Int
    var strokeColor: Int
    var width: Float
    var strokeWidth: Float
    var zIndex: Float
    var isGeodesic: Boolean
    var isVisible: Boolean
    fun remove()
}
