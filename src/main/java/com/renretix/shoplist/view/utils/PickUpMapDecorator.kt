/*
 * Draws pickup shops as labelled pins on a map and moves the camera to the user's current point.
 * addMarkers walks the given models: a current point starts a camera animation that ends by
 * calling the listener, and a pickup shop is rendered into a marker and stored in two maps. The
 * getPickUpPoint lookups read only those maps, so they find shops only after addMarkers has run.
 * The constructor hides the zoom controls and applies the raw map style.
 */
package com.renretix.shoplist.view.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.DrawableRes
import androidx.collection.ArrayMap

import com.renretix.commons.location.maps.PeyaMap
import com.renretix.commons.location.maps.PeyaMapBaseDecorator
import com.renretix.commons.location.maps.model.LatLng
import com.renretix.commons.location.maps.model.Marker
import com.renretix.shoplist.R
import com.renretix.shoplist.databinding.ItemPickupMarkerBinding
import com.renretix.shoplist.view.uimodels.CoordinateUiModel
import com.renretix.shoplist.view.uimodels.CurrentPointUiModel
import com.renretix.shoplist.view.uimodels.PickUpPointUiModel
import com.renretix.shoplist.view.uimodels.PickUpShopUiModel

class PickUpMapDecorator(map: PeyaMap) : PeyaMapBaseDecorator(map) {

    /**
     * Keyed by the marker's position. A second shop at the same coordinates replaces the earlier
     * entry. Only the position lookup reads this map, to get a marker's title.
     */
    private val markers = ArrayMap<LatLng, Marker>()
    /**
     * Keyed by shop name, which is also the marker title, so both lookups end here. Shops that
     * share a name overwrite each other.
     */
    private val pickUpPoints = ArrayMap<String, PickUpPointUiModel>()

    init {
        uiSettings.isZoomControlsEnabled = false
        setMapStyleOtions(modelsFactory.newMapStyleOptions(R.raw.location_mapstyle_google, null))
    }

    interface OnMapUpdated {
        fun onCameraAnimationFinish()
    }

    @Suppress("NestedBlockDepth")
    fun addMarkers(
        context: Context, data: List<PickUpPointUiModel>,
        onMapUpdated: OnMapUpdated
    ) {
        // Models of any other subtype are skipped. Each current point in the list starts its own
        // camera animation.
        data.forEach { model ->
            if (model is CurrentPointUiModel) {
                addCameraPosition(model.coordinate, onMapUpdated)
            } else if (model is PickUpShopUiModel) {
                val marker = addMarker(context, model)
                markers[marker.position] = marker
                pickUpPoints[model.name] = model
            }
        }
    }

    private fun addCameraPosition(coordinate: CoordinateUiModel, onMapUpdated: OnMapUpdated) {
        val location =
            modelsFactory.newLatLng(coordinate.latitude, coordinate.longitude)
        addCameraPosition(location, onMapUpdated)
    }

    /**
     * The camera is centred on the target at zoom 17. The listener runs only when the animation
     * finishes, not when it is cancelled.
     */
    private fun addCameraPosition(newLatLng: LatLng, onMapUpdated: OnMapUpdated) {
        val cameraPosition =
            modelsFactory.newCameraPositionBuilder().target(newLatLng).zoom(DEFAULT_ZOOM).build()
        val cameraUpdate = modelsFactory.newCameraUpdateFactory().newCameraPosition(cameraPosition)
        // Notifies the listener once the camera animation is done
        animateCamera(cameraUpdate, object : PeyaMap.CancelableCallback {
            override fun onFinish() {
                onMapUpdated.onCameraAnimationFinish()
            }

            override fun onCancel() {
            }
        })
    }

    /**
     * The pin drawable depends on whether the shop is open. The name is both drawn into the bitmap
     * and set as the marker title, which the title lookup relies on.
     */
    private fun addMarker(context: Context, model: PickUpShopUiModel): Marker {
        val position =
            modelsFactory.newLatLng(model.coordinate.latitude, model.coordinate.longitude)
        @DrawableRes val markerIcon =
            if (model.isOpen) R.drawable.ic_pickup_map_pin_open else R.drawable.ic_pickup_map_pin_closed
        var bitmap = createStoreMarker(context, markerIcon, model.name)
        val icon = if (bitmap == null) {
            modelsFactory
                .newBitmapDescriptorFactory()
                .fromVectorDrawable(context, markerIcon)
        } else {
            modelsFactory
                .newBitmapDescriptorFactory()
                .fromBitmap(bitmap)
        }

        return addMarker(
            modelsFactory
                .newMarkerOptions()
                .icon(icon)
                .position(position)
                .title(model.name)
                .anchor(DEFAULT_ANCHOR, DEFAULT_ANCHOR)
        )
    }

    /**
     * Renders the marker layout off-screen. It inflates without a parent, measures with
     * unspecified specs so the view takes its natural size, lays it out at the origin, and draws
     * it into an ARGB_8888 bitmap of that size.
     */
    private fun createStoreMarker(
        context: Context,
        @DrawableRes icon: Int,
        text: String
    ): Bitmap {

        val binding = ItemPickupMarkerBinding.inflate(LayoutInflater.from(context), null, false)

        val rootView = binding.root
        val markerViewIcon = binding.iconPickup
        val markerViewText = binding.textLabelName

        markerViewIcon.setImageResource(icon)
        markerViewText.text = text

        // The view is never attached to a window, so these steps are needed. Without them the
        // measured size stays 0, and Bitmap.createBitmap rejects a zero width or height.
        rootView.measure(
            View.MeasureSpec.makeMeasureSpec(NO_SET_VALUE, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(NO_SET_VALUE, View.MeasureSpec.UNSPECIFIED)
        )
        rootView.layout(NO_SET_VALUE, NO_SET_VALUE, rootView.measuredWidth, rootView.measuredHeight)
        val bitmap = Bitmap.createBitmap(
            rootView.measuredWidth,
            rootView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        rootView.draw(canvas)
        return bitmap
    }

    fun getPickUpPoint(title: String): PickUpPointUiModel? {
        return pickUpPoints[title]
    }

    fun getPickUpPoint(latLng: LatLng): PickUpPointUiModel? {
        // The lookup matches a stored marker position by its coordinates; a position with no
        // marker falls through to a title lookup.
        return getPickUpPoint(title = markers.entries.firstOrNull { it.key.match(latLng) }?.value?.title ?: "")
    }

    /**
     * Compares doubles exactly. A coordinate that differs in the last digit, for example after a
     * round trip through another type, does not match.
     */
    private fun LatLng.match(that: LatLng): Boolean {
        return (this.latitude() == that.latitude() && this.longitude() == that.longitude())
    }

    companion object {
        /**
         * 0.5 on both axes centres the icon on the shop's coordinate.
         */
        private const val DEFAULT_ANCHOR = 0.5f
        private const val DEFAULT_ZOOM = 17f

        /**
         * Passed as the size of the UNSPECIFIED measure specs, and also used as the left and top
         * edges of the layout.
         */
        private const val NO_SET_VALUE = 0
    }
}
