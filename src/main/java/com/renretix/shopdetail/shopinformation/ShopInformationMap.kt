/*
 * Wraps a PeyaMap so a shop-information screen can show a home marker and a restaurant marker and
 * frame the camera around them. addHomeMarker stores its marker in homeMarker, and
 * addRestaurantToMap reads that field afterwards: with a home marker the camera animates to bounds
 * holding both points, and without one it centres on the restaurant at DEFAULT_ZOOM. Call
 * addHomeMarker first if both points should be framed. The injected Application is used only to
 * read the screen density for padding.
 */
package com.renretix.shopdetail.shopinformation

import android.app.Application
import android.graphics.Bitmap

import com.renretix.commons.location.maps.PeyaMap
import com.renretix.commons.location.maps.PeyaMapBaseDecorator
import com.renretix.commons.location.maps.model.Marker

import org.koin.core.inject

class ShopInformationMap(delegate: PeyaMap) : PeyaMapBaseDecorator(delegate) {

    val context: Application by inject()

    var homeMarker: Marker? = null

    fun addHomeMarker(latitude: Double, longitude: Double, actualLocation: String) {
        homeMarker = addMarker(
            modelsFactory.newMarkerOptions()
                .position(modelsFactory.newLatLng(latitude, longitude))
                .icon(modelsFactory.newBitmapDescriptorFactory().defaultMarker(210f))
                .title(actualLocation)
        )
    }

    fun addRestaurantToMap(latitude: Double, longitude: Double, restoName: String, restoBitmap: Bitmap) {
        try {
            val latLng = modelsFactory.newLatLng(latitude, longitude)
            val marker = addMarker(
                modelsFactory.newMarkerOptions()
                    .position(latLng)
                    .title(restoName)
                    .icon(modelsFactory.newBitmapDescriptorFactory().fromBitmap(restoBitmap))
            )

            val boundsBuilder = modelsFactory.newLatLngBoundsBuilder()
            boundsBuilder.include(marker.position)

            val padding = 40
            val scale = context.resources.displayMetrics.density
            // Converts the padding from dp to pixels, e.g. 40 at density 2.625 gives 105 px.
            val paddingPx = (padding * scale).toInt()

            // Bounds need a second point to frame both markers, so this branch is used only after
            // addHomeMarker has set homeMarker.
            if (homeMarker != null) {
                homeMarker?.getPosition()?.let { position ->
                    boundsBuilder.include(position)
                    val bounds = boundsBuilder.build()
                    animateCamera(modelsFactory.newCameraUpdateFactory().newLatLngBounds(bounds, paddingPx))
                }
            } else {
                val cameraUpdate = modelsFactory.newCameraUpdateFactory().newLatLng(latLng)
                val zoomCameraUpdate = modelsFactory.newCameraUpdateFactory().zoomTo(DEFAULT_ZOOM)
                // The move centres the camera at once, then the zoom to DEFAULT_ZOOM is animated
                // from there.
                moveCamera(cameraUpdate)
                animateCamera(zoomCameraUpdate)
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    companion object {
        const val DEFAULT_ZOOM = 15f
    }


}
