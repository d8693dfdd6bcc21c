/*
 * Adapts the Google MarkerOptions builder to the commons MarkerOptions interface and makes it
 * parcelable. Builder methods forward to the wrapped options and pass the result through wrapCopy,
 * so chained calls keep returning this wrapper while the Google builder returns itself. Property
 * getters read from the wrapped options, wrapping icon and position in this package's types or
 * giving null when they are unset. Parceling writes only the wrapped options and reads them back
 * through the Google CREATOR.
 */
package com.renretix.location.view.maps.model

import android.os.Parcel
import com.renretix.location.utils.ParcelableWrapper
import kotlinx.android.parcel.Parceler
import kotlinx.android.parcel.Parcelize
import com.google.android.gms.maps.model.MarkerOptions as Original

@Parcelize
class MarkerOptions(override val original: Original) : ParcelableWrapper<Original>(original), com.renretix.commons.location.maps.model.MarkerOptions {

	companion object : Parceler<MarkerOptions> {
		override fun create(parcel: Parcel) = MarkerOptions(Original.CREATOR.createFromParcel(parcel))
		@Suppress("UNCHECKED_CAST")
		override fun newArray(size: Int): Array<MarkerOptions> = arrayOfNulls<MarkerOptions>(size) as Array<MarkerOptions>
		override fun MarkerOptions.write(parcel: Parcel, flags: Int) {
			original?.writeToParcel(parcel, flags)
		}
	}

	/**
	 * Starts from a fresh Google MarkerOptions with its default values.
	 */
	constructor() : this(Original())

	// Reuses this wrapper when the builder returned the wrapped instance, otherwise wraps the result
	private fun Original.wrapCopy(): MarkerOptions = if (this == original) this@MarkerOptions else MarkerOptions(this)

	override fun alpha(alpha: Float) = original.alpha(alpha).wrapCopy()

	override fun anchor(u: Float, v: Float) = original.anchor(u, v).wrapCopy()

	override fun draggable(draggable: Boolean) = original.draggable(draggable).wrapCopy()

	override fun flat(flat: Boolean) = original.flat(flat).wrapCopy()

	override val alpha get() = original.alpha

	override val anchorU get() = original.anchorU

	override val anchorV get() = original.anchorV

	/**
	 * Creates a new BitmapDescriptor wrapper on each read; null when no icon was set.
	 */
	override val icon: com.renretix.commons.location.maps.model.BitmapDescriptor? get() = original.icon?.let { BitmapDescriptor(it) }

	override val infoWindowAnchorU get() = original.infoWindowAnchorU

	override val infoWindowAnchorV get() = original.infoWindowAnchorV

	override val position: com.renretix.commons.location.maps.model.LatLng? get() = original.position?.let { LatLng(it) }

	override val rotation get() = original.rotation

	override val snippet: String? get() = original.snippet

	override val title: String? get() = original.title

	override val zIndex get() = original.zIndex

	/**
	 * A descriptor from another implementation, or null, becomes null in the wrapped options
	 * rather than an error.
	 */
	override fun icon(icon: com.renretix.commons.location.maps.model.BitmapDescriptor?) = original.icon((icon as? BitmapDescriptor)?.original).wrapCopy()

	override fun infoWindowAnchor(u: Float, v: Float) = original.infoWindowAnchor(u, v).wrapCopy()

	override val isDraggable: Boolean get() = original.isDraggable

	override val isFlat: Boolean get() = original.isFlat

	override val isVisible: Boolean get() = original.isVisible

	/**
	 * Hard cast: a LatLng from another implementation throws ClassCastException, unlike the safe
	 * cast in icon.
	 */
	override fun position(position: com.renretix.commons.location.maps.model.LatLng) = original.position((position as LatLng).original).wrapCopy()

	override fun rotation(rotation: Float) = original.rotation(rotation).wrapCopy()

	override fun snippet(snippet: String?) = original.snippet(snippet).wrapCopy()

	override fun title(title: String?) = original.title(title).wrapCopy()

	override fun visible(visible: Boolean) = original.visible(visible).wrapCopy()

	override fun zIndex(zIndex: Float) = original.zIndex(zIndex).wrapCopy()

}
