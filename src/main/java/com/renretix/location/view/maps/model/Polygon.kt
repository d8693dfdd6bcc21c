/*
 * Adapts a Google Maps polygon to the shared commons Polygon interface by forwarding each property
 * read and write to the wrapped map object, so changes apply to that shape on the map. Coordinates
 * are converted at the boundary: reads wrap each Google point in a new LatLng, and writes unwrap
 * points that must be this module's LatLng wrappers. The list getters build fresh lists on every
 * call, so editing a returned list never reaches the map; assign the property instead.
 */
package com.renretix.location.view.maps.model

import com.renretix.location.utils.Wrapper
import com.renretix.commons.location.maps.model.LatLng as CommonsLatLng
import com.renretix.commons.location.maps.model.Polygon as CommonsPolygon

class Polygon(override val original: com.google.android.gms.maps.model.Polygon) :
    CommonsPolygon, Wrapper<com.google.android.gms.maps.model.Polygon>(original) {

    override var fillColor: Int
        get() = original.fillColor
        set(value) {
            original.fillColor = value
        }

    override var holes: List<List<CommonsLatLng>>
        get() = original.holes.map { polygonHole ->
            polygonHole.map { latLng ->
                LatLng(latLng)
            }
        }
        set(value) {
            // Keeps the order of the holes and of each hole's points; any point that is not this
            // module's LatLng makes the cast throw ClassCastException.
            original.holes = value.map { polygonHole ->
                polygonHole.map { latLng ->
                 (latLng as LatLng).original
                }
            }
        }

    override val id: String
        get() = original.id

    override var points: List<CommonsLatLng>
        get() = original.points.map { latLng ->
            LatLng(latLng)
        }
        set(value) {
            // As with holes, the points keep their order and every element must be this module's
            // LatLng wrapper.
            original.points = value.map { latLng ->
                (latLng as LatLng).original
            }
        }

    override var strokeColor: Int
        get() = original.strokeColor
        set(value) {
            original.strokeColor = value
        }

    override var strokeWidth: Float
        get() = original.strokeWidth
        set(value) {
            original.strokeWidth = value
        }

    override var zIndex: Float
        get() = original.zIndex
        set(value) {
            original.zIndex = value
        }

    override var isGeodesic: Boolean
        get() = original.isGeodesic
        set(value) {
            original.isGeodesic = value
        }

    override var isVisible: Boolean
        get() = original.isVisible
        set(value) {
            original.isVisible = value
        }

    override fun remove() {
        original.remove()
    }
}
