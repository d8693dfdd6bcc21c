package com.renretix.commons.location.maps.model

interface LatLngBounds {
    /**
     * Grows the bounds to hold every included point.
     */
    interface Builder {
        fun include(point: LatLng): Builder
        fun build(): LatLngBounds
    }
}
