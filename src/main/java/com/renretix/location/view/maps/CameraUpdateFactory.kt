/*
 * Implements the shared camera-update factory on top of the Google Maps CameraUpdateFactory. Each
 * method casts its shared model arguments to this module's concrete model classes and reads their
 * original Google objects. It then calls the matching Google factory method and wraps the result
 * in CameraUpdate. Arguments built by any other implementation fail the cast with a
 * ClassCastException.
 */
package com.renretix.location.view.maps

import android.graphics.Point

class CameraUpdateFactory : com.renretix.commons.location.maps.CameraUpdateFactory {
    override fun newCameraPosition(cameraPosition: com.renretix.commons.location.maps.model.CameraPosition): com.renretix.commons.location.maps.CameraUpdate {
        val original = com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(
            (cameraPosition as com.renretix.location.view.maps.model.CameraPosition).original
        )
        return CameraUpdate(original)
    }

    override fun newLatLng(latLng: com.renretix.commons.location.maps.model.LatLng): com.renretix.commons.location.maps.CameraUpdate {
        val original = com.google.android.gms.maps.CameraUpdateFactory.newLatLng((latLng as com.renretix.location.view.maps.model.LatLng).original)
        return CameraUpdate(original)
    }

    /**
     * Uses the map view's own size, so the Google library needs the map laid out before the update
     * is applied; padding is in pixels on every side.
     */
    override fun newLatLngBounds(bounds: com.renretix.commons.location.maps.model.LatLngBounds, padding: Int): com.renretix.commons.location.maps.CameraUpdate {
        val original = com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(
            (bounds as com.renretix.location.view.maps.model.LatLngBounds).original,
            padding
        )
        return CameraUpdate(original)
    }

    override fun newLatLngZoom(latLng: com.renretix.commons.location.maps.model.LatLng, zoom: Float): com.renretix.commons.location.maps.CameraUpdate {
        val original = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
            (latLng as com.renretix.location.view.maps.model.LatLng).original,
            zoom
        )
        return CameraUpdate(original)
    }

    /**
     * Pans by screen pixels; positive x scrolls right, positive y scrolls down.
     */
    override fun scrollBy(xPixel: Float, yPixel: Float): com.renretix.commons.location.maps.CameraUpdate {
        val original = com.google.android.gms.maps.CameraUpdateFactory.scrollBy(xPixel, yPixel)
        return CameraUpdate(original)
    }

    /**
     * Relative zoom: an amount of 2 from zoom 15 gives 17, and a negative amount zooms out.
     */
    override fun zoomBy(amount: Float): com.renretix.commons.location.maps.CameraUpdate {
        val original = com.google.android.gms.maps.CameraUpdateFactory.zoomBy(amount)
        return CameraUpdate(original)
    }

    /**
     * Zooms in one level, so 15 becomes 16.
     */
    override fun zoomIn(): com.renretix.commons.location.maps.CameraUpdate {
        val original = com.google.android.gms.maps.CameraUpdateFactory.zoomIn()
        return CameraUpdate(original)
    }

    /**
     * Zooms out one level, so 15 becomes 14.
     */
    override fun zoomOut(): com.renretix.commons.location.maps.CameraUpdate {
        val original = com.google.android.gms.maps.CameraUpdateFactory.zoomOut()
        return CameraUpdate(original)
    }

    /**
     * Sets an absolute zoom level, unlike zoomBy.
     */
    override fun zoomTo(zoom: Float): com.renretix.commons.location.maps.CameraUpdate {
        val original = com.google.android.gms.maps.CameraUpdateFactory.zoomTo(zoom)
        return CameraUpdate(original)
    }

    /**
     * Like zoomBy, but the screen point focus stays fixed while zooming.
     */
    override fun zoomBy(amount: Float, focus: Point): com.renretix.commons.location.maps.CameraUpdate {
        val original = com.google.android.gms.maps.CameraUpdateFactory.zoomBy(amount, focus)
        return CameraUpdate(original)
    }

    /**
     * Takes an explicit width and height in pixels, so it can be used before the map has been laid
     * out.
     */
    override fun newLatLngBounds(bounds: com.renretix.commons.location.maps.model.LatLngBounds, width: Int, height: Int, padding: Int): com.renretix.commons.location.maps.CameraUpdate {
        val original = com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(
            (bounds as com.renretix.location.view.maps.model.LatLngBounds).original,
            width,
            height,
            padding
        )
        return CameraUpdate(original)
    }
}
