/*
 * A filled shape on the map: outline points, holes, colors, stroke, layer order, geodesic and
 * visibility settings.
 */
package com.renretix.commons.location.maps.model

interface Polygon {
    val id: String
    var points: List<LatLng>
    /**
     * Each inner list is the point ring of one hole.
     */
    var holes: List<List<LatLng>>
    var fillColor: Int
    var strokeColor: Int
    var strokeWidth: Float
    var zIndex: Float
    var isGeodesic: Boolean
    var isVisible: Boolean
    fun remove()
}
