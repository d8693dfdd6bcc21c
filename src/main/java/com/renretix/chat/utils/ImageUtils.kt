/*
 * Loads images by URL with Glide in two ways: into an ImageView as a circular drawable, or
 * synchronously as a circle-cropped Bitmap.
 */
package com.renretix.chat.utils

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget

object ImageUtils {

  fun displayRoundImageFromUrl(context: Context, url: String, imageView: ImageView) {
    val options = RequestOptions()
      .centerCrop()
      .dontAnimate()

    Glide.with(context)
      .asBitmap()
      .apply(options)
      .load(url)
      .into(object : BitmapImageViewTarget(imageView) {
        // Overriding setResource wraps the decoded bitmap in a circular drawable instead of
        // setting it on the view directly.
        override fun setResource(resource: Bitmap?) {
          val circularBitmapDrawable: RoundedBitmapDrawable =
            RoundedBitmapDrawableFactory.create(context.resources, resource)
          circularBitmapDrawable.isCircular = true
          imageView.setImageDrawable(circularBitmapDrawable)
        }
      })
  }

  fun getImageAsBitmap(context: Context, url: String): Bitmap? {
    // submit() and get() block the calling thread until loading ends. Any failure or interruption
    // returns null instead of throwing.
    return Glide.with(context).asBitmap().load(url).apply(RequestOptions().optionalCircleCrop()).submit().let { futureTarget ->
      try {
        futureTarget.get()
      } catch (exception: Exception) {
        null
      }
    }
  }
}
