/*
 * Adapts the Google Maps camera position and its builder to the shared map model interfaces and
 * makes the adapter parcelable. Getters read straight from the wrapped value. The Builder forwards
 * each setter to a Google Maps builder after unwrapping model arguments, and build wraps the
 * result in a new CameraPosition. The companion Parceler delegates to the Google Maps parcel
 * format in both directions.
 */
package com.renretix.location.view.maps.model

import android.os.Parcel

import com.renretix.location.utils.ParcelableWrapper

import kotlinx.android.parcel.Parceler
import kotlinx.android.parcel.Parcelize

import com.google.android.gms.maps.model.CameraPosition as GmsCameraPosition
import com.google.android.gms.maps.model.CameraPosition.Builder as GmsCameraPositionBuilder
import com.renretix.commons.location.maps.model.CameraPosition as GmsCameraPositionWrapper
import com.renretix.commons.location.maps.model.CameraPosition.Builder as GmsCameraPositionBuilderWrapper
import com.renretix.commons.location.maps.model.LatLng as GmsLatLngWrapper

@Parcelize
public class CameraPosition(public override val original: GmsCameraPosition) : ParcelableWrapper<GmsCameraPosition>(original),
    GmsCameraPositionWrapper {

  public override fun bearing(): Float = original.bearing

  /**
   * Each call makes a new LatLng wrapper around the wrapped target.
   */
  public override fun target(): GmsLatLngWrapper = LatLng(original.target)

  public override fun tilt(): Float = original.tilt

  public override fun zoom(): Float = original.zoom

  // Hands back this wrapper as long as the wrapped builder returns an equal builder.
  public class Builder : GmsCameraPositionBuilderWrapper {

    /**
     * All setters and build act on this one builder.
     */
    private val builder: GmsCameraPositionBuilder

    public constructor() {
      builder = GmsCameraPositionBuilder()
    }

    public constructor(cameraPosition: GmsCameraPositionWrapper) {
      // Unwraps this module's CameraPosition so the builder starts from its bearing, target, tilt
      // and zoom.
      builder = GmsCameraPositionBuilder((cameraPosition as? CameraPosition)?.original)
    }

    /**
     * Wraps a builder that a setter returned when it differs from the one already held.
     */
    private constructor(original: GmsCameraPositionBuilder) {
      builder = original
    }

    public override fun bearing(bearing: Float): GmsCameraPositionBuilderWrapper {
      val original = builder.bearing(bearing)
      return if (original == builder) this else Builder(original)
    }

    /**
     * Each call wraps the position built from the current settings.
     */
    public override fun build(): GmsCameraPositionWrapper = CameraPosition(builder.build())

    public override fun target(location: GmsLatLngWrapper): GmsCameraPositionBuilderWrapper {
      // Only this module's LatLng is unwrapped to its Google Maps value before being set as the
      // target.
      val original = builder.target((location as? LatLng)?.original)
      return if (original == builder) this else Builder(original)
    }

    public override fun tilt(tilt: Float): GmsCameraPositionBuilderWrapper {
      val original = builder.tilt(tilt)
      return if (original == builder) this else Builder(original)
    }

    public override fun zoom(zoom: Float): GmsCameraPositionBuilderWrapper {
      val original = builder.zoom(zoom)
      return if (original == builder) this else Builder(original)
    }
  }

  /**
   * Replaces the reading and writing that Parcelize would generate, so create and write must stay
   * symmetric.
   */
  public companion object : Parceler<CameraPosition> {

    /**
     * Reads through the Google Maps CREATOR, which consumes exactly what write below produced.
     */
    public override fun create(parcel: Parcel): CameraPosition = CameraPosition(
        GmsCameraPosition.CREATOR.createFromParcel(parcel))

    /**
     * The cast is unchecked because the array starts full of nulls, and its slots stay null until
     * they are filled.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun newArray(size: Int): Array<CameraPosition> =
        arrayOfNulls<CameraPosition>(size) as Array<CameraPosition>

    /**
     * Writes only the wrapped value, so the parcel holds nothing specific to this wrapper.
     */
    public override fun CameraPosition.write(parcel: Parcel, flags: Int) {
      original.writeToParcel(parcel, flags)
    }
  }
}
