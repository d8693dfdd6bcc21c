/*
 * Builds marker images by calling the matching Google Maps BitmapDescriptorFactory method and
 * wrapping each result in this module's BitmapDescriptor, so callers only see the shared model
 * type. Vector drawables take an extra path: the drawable is rendered into a bitmap here and then
 * passed through fromBitmap.
 */
package com.renretix.location.view.maps.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas

import androidx.core.content.ContextCompat

public class BitmapDescriptorFactory : com.renretix.commons.location.maps.model.BitmapDescriptorFactory {

  public override fun defaultMarker(): com.renretix.commons.location.maps.model.BitmapDescriptor = BitmapDescriptor(
      com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker())

  public override fun fromAsset(assetName: String): com.renretix.commons.location.maps.model.BitmapDescriptor =
      BitmapDescriptor(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromAsset(assetName))

  public override fun fromBitmap(image: Bitmap?): com.renretix.commons.location.maps.model.BitmapDescriptor =
      BitmapDescriptor(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(image))

  public override fun fromFile(fileName: String): com.renretix.commons.location.maps.model.BitmapDescriptor =
      BitmapDescriptor(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromFile(fileName))

  public override fun fromPath(absolutePath: String): com.renretix.commons.location.maps.model.BitmapDescriptor =
      BitmapDescriptor(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromPath(absolutePath))

  public override fun fromResource(resourceId: Int): com.renretix.commons.location.maps.model.BitmapDescriptor =
      BitmapDescriptor(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(resourceId))

  /**
   * Rasterises the vector resource at its intrinsic size, so a 24x24 drawable yields a 24x24
   * ARGB_8888 bitmap of 24*24*4 = 2304 bytes.
   */
  public override fun fromVectorDrawable(context: Context, vectorResId: Int): com.renretix.commons.location.maps.model.BitmapDescriptor? {
    val drawable = ContextCompat.getDrawable(context, vectorResId)
    return if (drawable != null) {
      // A drawable paints only inside its bounds, so without this step the bitmap would stay
      // transparent.
      drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
      // createBitmap throws when either intrinsic dimension is not positive, as with drawables
      // that report -1 for having no intrinsic size.
      val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight,
          Bitmap.Config.ARGB_8888)
      drawable.draw(Canvas(bitmap))
      fromBitmap(bitmap)
    } else {
      // Reached when ContextCompat gives no drawable for the id, which is why the return type is
      // nullable.
      null
    }
  }

  public override fun defaultMarker(hue: Float): com.renretix.commons.location.maps.model.BitmapDescriptor =
      BitmapDescriptor(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(hue))
}
