/*
 * Wraps the Google Maps style options behind the commons MapStyleOptions interface and makes the
 * wrapper parcelable. The companion Parceler writes only the wrapped object, and reading rebuilds
 * it through the Google CREATOR before wrapping it again.
 */
package com.renretix.location.view.maps.model

import android.content.Context
import android.os.Parcel
import androidx.annotation.RawRes
import com.renretix.location.utils.ParcelableWrapper
import kotlinx.android.parcel.Parceler
import kotlinx.android.parcel.Parcelize
import com.google.android.gms.maps.model.MapStyleOptions as Original

@Parcelize
class MapStyleOptions(override val original: Original) : ParcelableWrapper<Original>(original), com.renretix.commons.location.maps.model.MapStyleOptions {

	companion object : Parceler<MapStyleOptions> {
		override fun create(parcel: Parcel) = MapStyleOptions(Original.CREATOR.createFromParcel(parcel))
		@Suppress("UNCHECKED_CAST")
		override fun newArray(size: Int): Array<MapStyleOptions> = arrayOfNulls<MapStyleOptions>(size) as Array<MapStyleOptions>
		override fun MapStyleOptions.write(parcel: Parcel, flags: Int) {
			original?.writeToParcel(parcel, flags)
		}
	}

	/**
	 * Loads the style JSON from the given raw resource through loadRawResourceStyle, then wraps
	 * the result.
	 */
	constructor(context: Context, @RawRes jsonRawValue: Int) : this(
			Original.loadRawResourceStyle(context, jsonRawValue)
	)

}
