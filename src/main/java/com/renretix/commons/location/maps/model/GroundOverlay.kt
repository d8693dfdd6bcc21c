/*
 * An image laid on the map over bounds, with adjustable position, size, bearing, transparency,
 * layer order and visibility; remove takes it off the map.
 */
package com.renretix.commons.location.maps.model

interface GroundOverlay {
    val id: String
    var bearing: Float
    val bounds: LatLngBounds
    val height: Float
    val width: Float
    val position: LatLng
    var transparency: Float
    var zIndex: Float
    var isVisible: Boolean
    fun remove()
    fun setDimensions(width: Float)
    fun setDimensions(width: Float, height: Float)
    fun setImage(image: BitmapDescriptor)
    fun setPosition(latLng: LatLng)
    fun setPositionFromBounds(bounds: LatLngBounds)
}
