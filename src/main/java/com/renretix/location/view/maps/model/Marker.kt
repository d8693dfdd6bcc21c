/*
 * Adapts a Google Maps Marker to the commons Marker interface by forwarding each call to the
 * wrapped instance. Getters read straight through, except position, which wraps the Google LatLng
 * in this package's LatLng on every call, so each read returns a new wrapper. Setters write
 * through after unwrapping this package's model types.
 */
package com.renretix.location.view.maps.model

import com.renretix.location.utils.Wrapper
import com.google.android.gms.maps.model.Marker as Original

class Marker(override val original: Original) : Wrapper<Original>(original), com.renretix.commons.location.maps.model.Marker {
	override fun getAlpha() = original.alpha

	override fun getId(): String = original.id

	override fun getPosition() = LatLng(original.position)

	override fun getRotation() = original.rotation

	override fun getSnippet(): String? = original.snippet

	override fun getTitle(): String? = original.title

	override fun hideInfoWindow() = original.hideInfoWindow()

	override fun isDraggable() = original.isDraggable

	override fun isFlat() = original.isFlat

	override fun isInfoWindowShown() = original.isInfoWindowShown

	override fun isVisible() = original.isVisible

	override fun remove() = original.remove()

	override fun setAlpha(alpha: Float) {
		original.alpha = alpha
	}

	override fun setAnchor(anchorU: Float, anchorV: Float) = original.setAnchor(anchorU, anchorV)

	override fun setDraggable(draggable: Boolean) {
		original.isDraggable = draggable
	}

	override fun setFlat(flat: Boolean) {
		original.isFlat = flat
	}

	override fun setIcon(icon: com.renretix.commons.location.maps.model.BitmapDescriptor?) {
		// Only this package's BitmapDescriptor can be unwrapped; any other implementation, or
		// null, passes null to setIcon.
		original.setIcon((icon as? BitmapDescriptor)?.original)
	}

	override fun setInfoWindowAnchor(anchorU: Float, anchorV: Float) = original.setInfoWindowAnchor(anchorU, anchorV)

	override fun setPosition(latLng: com.renretix.commons.location.maps.model.LatLng) {
		// Unlike setIcon, this is a hard cast: a LatLng from another implementation throws
		// ClassCastException.
		original.position = (latLng as LatLng).original
	}

	override fun setRotation(rotation: Float) {
		original.rotation = rotation
	}

	override fun setSnippet(snippet: String?) {
		original.snippet = snippet
	}

	override fun setTitle(title: String?) {
		original.title = title
	}

	override fun setVisible(visible: Boolean) {
		original.isVisible = visible
	}

	override fun showInfoWindow() = original.showInfoWindow()

}
