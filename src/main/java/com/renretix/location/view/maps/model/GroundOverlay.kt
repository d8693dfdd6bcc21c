/*
 * Adapts a Google Maps ground overlay to the commons GroundOverlay interface by forwarding every
 * property and call to the wrapped object. Getters that return map types wrap the Google values in
 * this package's LatLngBounds and LatLng. Setters that take commons types unwrap them only when
 * they are this package's wrappers.
 */
package com.renretix.location.view.maps.model

import com.renretix.location.utils.Wrapper

internal class GroundOverlay(override val original: com.google.android.gms.maps.model.GroundOverlay) :
    Wrapper<com.google.android.gms.maps.model.GroundOverlay>(original),
    com.renretix.commons.location.maps.model.GroundOverlay {

    override var bearing: Float
        get() = original.bearing
        set(value) {
            original.bearing = value
        }

    /**
     * A new LatLngBounds wrapper is built on every read, so two reads return distinct objects over
     * the same bounds.
     */
    override val bounds: com.renretix.commons.location.maps.model.LatLngBounds
        get() = LatLngBounds(original.bounds)

    override val height: Float
        get() = original.height

    override val id: String
        get() = original.id

    override val position: com.renretix.commons.location.maps.model.LatLng
        get() = LatLng(original.position)

    override var transparency: Float
        get() = original.transparency
        set(value) {
            original.transparency = value
        }

    override val width: Float
        get() = original.width

    override var zIndex: Float
        get() = original.zIndex
        set(value) {
            original.zIndex = value
        }

    override var isVisible: Boolean
        get() = original.isVisible
        set(visible) {
            original.isVisible = visible
        }

    override fun remove() {
        original.remove()
    }

    override fun setDimensions(width: Float) {
        original.setDimensions(width)
    }

    override fun setImage(image: com.renretix.commons.location.maps.model.BitmapDescriptor) {
        // A descriptor from another implementation is silently ignored, and the overlay's image
        // stays unchanged.
        if (image is BitmapDescriptor) {
            original.setImage(image.original)
        }
    }

    override fun setPosition(latLng: com.renretix.commons.location.maps.model.LatLng) {
        // The safe cast turns any LatLng that is not this package's wrapper into null, and that
        // null is what gets assigned.
        original.position = (latLng as? LatLng)?.original
    }

    override fun setPositionFromBounds(bounds: com.renretix.commons.location.maps.model.LatLngBounds) {
        // As with setPosition, bounds from another implementation reach the Google overlay as
        // null.
        original.setPositionFromBounds((bounds as? LatLngBounds)?.original)
    }

    override fun setDimensions(width: Float, height: Float) {
        original.setDimensions(width, height)
    }
}
