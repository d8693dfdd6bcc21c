/*
 * Wraps SDK LatLngBounds and builds new ones by feeding commons points into an SDK builder.
 */
package com.renretix.location.view.maps.model

import com.renretix.location.utils.Wrapper
import com.google.android.gms.maps.model.LatLngBounds as GmsLatLngBounds
import com.renretix.commons.location.maps.model.LatLng as CommonsLatLng
import com.renretix.commons.location.maps.model.LatLngBounds as CommonsLatLngBounds

class LatLngBounds(original: GmsLatLngBounds) : Wrapper<GmsLatLngBounds>(original), CommonsLatLngBounds {

    /**
     * Only this module's LatLng can be included; any other implementation throws
     * ClassCastException.
     */
    class Builder : CommonsLatLngBounds.Builder {
        /**
         * There is one SDK builder per Builder, so included points accumulate until build.
         */
        private val builder = GmsLatLngBounds.builder()

        override fun include(point: CommonsLatLng): CommonsLatLngBounds.Builder = apply { builder.include((point as LatLng).original) }

        /**
         * The SDK build throws IllegalStateException when no point was included.
         */
        override fun build(): CommonsLatLngBounds = LatLngBounds(builder.build())
    }

    companion object {
        /**
         * Returns a fresh Builder on every call.
         */
        fun builder() = Builder()
    }
}
