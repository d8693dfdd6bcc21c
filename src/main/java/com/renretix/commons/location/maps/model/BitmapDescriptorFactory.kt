/*
 * Creates marker and overlay images from a default marker, optionally tinted by hue, or from an
 * asset, bitmap, file, path, drawable resource or vector drawable.
 */
package com.renretix.commons.location.maps.model

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes

interface BitmapDescriptorFactory {
    fun defaultMarker(): BitmapDescriptor
    fun defaultMarker(hue: Float): BitmapDescriptor
    fun fromAsset(assetName: String): BitmapDescriptor
    fun fromBitmap(image: Bitmap?): BitmapDescriptor
    fun fromFile(fileName: String): BitmapDescriptor
    fun fromPath(absolutePath: String): BitmapDescriptor
    fun fromResource(@DrawableRes resourceId: Int): BitmapDescriptor
    /**
     * The only nullable result here, so callers must handle a vector drawable that gives no image.
     */
    fun fromVectorDrawable(context: Context, @DrawableRes vectorResId: Int): BitmapDescriptor?
}
