/*
 * Adapts a Google Maps polyline to the commons Polyline interface, forwarding each property to the
 * wrapped line and converting points between Google coordinates and this module's LatLng wrappers.
 * Both strokeColor and color read and write the same underlying color, and both strokeWidth and
 * width map to the line's width, so setting one of a pair changes what the other returns.
 */
package com.renretix.location.view.maps.model

import com.renretix.location.utils.Wrapper
import com.renretix.commons.location.maps.model.LatLng as CommonsLatLng
import com.renretix.commons.location.maps.model.Polyline as CommonsPolyline

class Polyline(override val original: com.google.android.gms.maps.model.Polyline) : CommonsPolyline, Wrapper<com.google.android.gms.maps.model.Polyline>(original) {

    override var color: Int
        get() = original.color
        set(color) {
            original.color = color
        }
    override val id: String
        get() = original.id
    /**
     * Each read returns a new wrapped list; the setter keeps point order and needs every point to
     * be this module's LatLng, or the cast throws.
     */
    override var points: List<CommonsLatLng>
        get() = original.points.map { latLng -> LatLng(latLng) }
        set(points) {
            original.points = points.map { point ->
                (point as LatLng).original
            }
        }
    /**
     * Same value as color: for example, setting strokeColor makes color return that value too.
     */
    override var strokeColor: Int
        get() = original.color
        set(color) {
            original.color = color
        }
    /**
     * Same value as width, so either property can be used to set the line width.
     */
    override var strokeWidth: Float
        get() = original.width
        set(width) {
            original.width = width
        }
    override var width: Float
        get() = original.width
        set(width) {
            original.width = width
        }
    override var zIndex: Float
        get() = original.zIndex
        set(zIndex) {
            original.zIndex = zIndex
        }
    override var isGeodesic: Boolean
        get() = original.isGeodesic
        set(geodesic) {
            original.isGeodesic = geodesic
        }
    override var isVisible: Boolean
        get() = original.isVisible
        set(visible) {
            original.isVisible = visible
        }

    override fun remove() {
        original.remove()
    }
}
